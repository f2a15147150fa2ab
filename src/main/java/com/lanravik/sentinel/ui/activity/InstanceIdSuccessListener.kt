/*
 * Serves as the success callback for an AppUpdateInfo task: the info it receives is passed
 * straight back to the AppUpdateManager it holds, together with the activity that will receive the
 * flow's result.
 */
package com.lanravik.sentinel.ui.activity

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * On resume: an immediate update that was already started (DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
 * is resumed, under request code 1010 (see MainActivity.onActivityResult).
 */
class InstanceIdSuccessListener(val firebaseInstanceId: AppUpdateManager, private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(result: AppUpdateInfo) {
        // Any other availability state is ignored, so this listener never starts a new update.
        if(result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
            firebaseInstanceId.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, activity, 1010)
    }


}
