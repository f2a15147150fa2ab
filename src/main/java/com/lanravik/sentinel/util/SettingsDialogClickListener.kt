/*
 * Dialog click handler that opens a system settings screen chosen by activityRequestCode. Code 0
 * opens this app's details page. Any other code opens the location settings.
 */
package com.lanravik.sentinel.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

class SettingsDialogClickListener(
    val target: Any,
    val activityRequestCode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (activityRequestCode) {
            // 0: open the app's details screen, otherwise the location settings
            0 -> {
                (target as Fragment).startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts(
                            "package",
                            target.activity?.packageName,
                            null
                        )
                    )
                )
            }
            else -> {
                (target as Context).startActivity(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            }
        }
    }
}
