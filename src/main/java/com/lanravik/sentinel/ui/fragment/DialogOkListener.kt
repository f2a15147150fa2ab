/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package com.lanravik.sentinel.ui.fragment

import android.content.DialogInterface

class DialogOkListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
    }
}
