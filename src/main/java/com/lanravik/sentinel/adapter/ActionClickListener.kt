package com.lanravik.sentinel.adapter

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.ui.activity.KioskActivity
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.network.KioskPref

/**
 * Unified click listener for adapter-row and dialog actions
 * (`VisitorHistoryAdapter`, `KioskActivity`).
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * A kind of ACTION_VISITOR_LOG_ITEM expects a VisitorHistoryAdapter target and a VisitorLogResult
     * argument. Any other kind expects an AlertDialog and a KioskActivity. Other pairings throw
     * ClassCastException at the cast.
     */
    override fun onClick(view: View) {
        when (kind) {
            ACTION_VISITOR_LOG_ITEM -> {
                val adapter = target as VisitorHistoryAdapter
                val current = argument as VisitorLogModel.VisitorLogResult
                adapter.clickListener.onVisitorLogClick(current.id)
            }
            else -> {
                val dialog = target as AlertDialog
                val activity = argument as KioskActivity
                dialog.dismiss()
                // Below API 24 the dialog is only dismissed. The default-apps settings action
                // exists from API 24 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.hideKeyboardFromFocus()
                    KioskPref.isRequested = false
                    val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
        }
    }

    private companion object {
        /**
         * Must equal the same-named constant in VisitorHistoryAdapter.
         */
        const val ACTION_VISITOR_LOG_ITEM = 0
    }
}
