/*
 * Click listener that closes the AlertDialog it was given, whatever view was clicked.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
