/*
 * Dialog click handler that runs only the negative button's action, whichever button was pressed.
 */
package com.lanravik.sentinel.util

import android.content.DialogInterface

class AlertDialogClickListener(
    val data: AlertDialogData
) : DialogInterface.OnClickListener {
    /**
     * If there is no negative button, the click does nothing.
     */
    override fun onClick(arg0: DialogInterface?, arg1: Int) =
        data.negative?.onClick?.invoke() ?: Unit
}
