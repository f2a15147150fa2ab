/*
 * Shared stateless dialog listener that cancels its dialog and does nothing when the dialog is
 * null.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.content.DialogInterface

/**
 * Edit fun cancel click listener
 */
internal object EditFunCancelListener : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int)
    {
        dialog?.cancel()
    }

}
