/*
 * Starts an activity of the given class from another one, clearing the current task by default.
 */
package com.lanravik.sentinel.module.base.utility

import android.app.Activity
import android.content.Intent

class NavigationController {

    fun startNextActivity(activity: Activity, dataType: Class<*>, isClearStack: Boolean = true) {
        val intent = Intent(activity, dataType)
        if (isClearStack) {
            // CLEAR_TASK only takes effect together with NEW_TASK, and the new activity is then
            // alone in its task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity.startActivity(intent)
    }

}
