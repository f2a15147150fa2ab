/*
 * Checks for an app update and starts the immediate update flow for the given activity when one is
 * available. All instances share one AppUpdateManager. Each instance requests update info once, at
 * construction, and checkUpdateForImmediateUpdate reacts to that request's result.
 */
package com.lanravik.sentinel.util

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class ManagerHolder(val activity: Activity) {
    companion object ManagerProvider {
        @Volatile
        private var instance: AppUpdateManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the manager exists, and
         * the second check inside the lock stops two threads from each creating one. The first
         * activity passed in is the one used to create it.
         */
        fun getInstance(activity: Activity): AppUpdateManager = instance ?: synchronized(this) {
            instance ?: AppUpdateManagerFactory.create(activity).also { instance = it }
        }
    }

    var manager: AppUpdateManager? = getInstance(activity)
    /**
     * The info request starts here, so every listener added later sees this one request's result.
     * manager was just set from getInstance, which does not return null.
     */
    var task: Task<AppUpdateInfo> = manager!!.appUpdateInfo

    // Starts the immediate update flow (request code 1010, see MainActivity) when one is available.
    fun checkUpdateForImmediateUpdate() {
        // Only success is handled, so a failed request starts nothing.
        task.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                manager?.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 1010)
        }
    }
}
