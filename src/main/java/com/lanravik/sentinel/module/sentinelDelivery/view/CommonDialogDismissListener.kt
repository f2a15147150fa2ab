/*
 * Closes the given alert dialog whenever the view this listener is attached to is clicked.
 */
package com.lanravik.sentinel.module.sentinelDelivery.view

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class CommonDialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
