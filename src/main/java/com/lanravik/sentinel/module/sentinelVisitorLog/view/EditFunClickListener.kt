/*
 * Asks the user to confirm an edit when the view is clicked, but only when a network is available.
 * The Proceed button calls the activity's doEdit through EditFunProceedListener. The Cancel button
 * closes the dialog through EditFunCancelListener. When offline, a snackbar is shown instead.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.common.Util

/**
 * Edit button click listener
 */
internal class EditFunClickListener(private val activity: VisitorExistingActivity) :
    View.OnClickListener
{
    override fun onClick(v: View?)
    {
        val util = Util
        if (util.isNetworkAvailable(activity))
        {
            val builder1 = AlertDialog.Builder(activity)
            // Because the dialog is not cancelable, back and outside touches cannot dismiss it, so
            // the user must choose a button.
            builder1.setMessage("Are you sure you want to edit this user? ").setCancelable(false)
                .setPositiveButton(
                    "Proceed", EditFunProceedListener(activity)
                ).setNegativeButton("Cancel", EditFunCancelListener)

            val alert11 = builder1.create()
            alert11.setTitle(activity.resources.getString(R.string.app_name))
            alert11.show()
            // AlertDialog only creates its buttons during show(), so their colours must be set
            // after that call.
            alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        } else
        {
            activity.showSnackBar(activity.resources.getString(R.string.no_internet))
        }
    }
}
