/*
 * Success handler for update info. It starts the immediate update flow through the owner's manager
 * and activity, with request code 1010, when the checks below pass.
 */
package com.lanravik.sentinel.util

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class ResultListener(private val owner: ManagerHolder) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(result: AppUpdateInfo) {
        // Only an availability code of 2 continues.
        if (result.updateAvailability() == 2) {
            // A null staleness becomes -1, which passes the >= -1 test, so missing staleness data
            // does not block the update.
            if ((result.clientVersionStalenessDays() ?: -1) >= -1 && result.updatePriority() >= 0 &&
                result.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            ) {
                // If the owner's manager is null, no flow starts.
                owner.manager?.let { it.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, owner.activity, 1010) }
            }
        }
    }
}
