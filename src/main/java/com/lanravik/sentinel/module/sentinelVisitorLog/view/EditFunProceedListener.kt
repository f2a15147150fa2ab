/*
 * Runs the activity's edit action when Proceed is pressed, ignoring the dialog and the button
 * index.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.content.DialogInterface

/**
 * Edit fun proceed click listener
 */
internal class EditFunProceedListener(private val activity: VisitorExistingActivity) :
    DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int) = activity.doEdit()
}
