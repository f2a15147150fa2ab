package com.lanravik.sentinel.module.alarm

import android.app.IntentService
import android.content.Intent

/**
 * Target of the dashboard's guard-alarm PendingIntent (extra "TIME": when it was due).
 */
@Suppress("DEPRECATION")
class ShowNotificationIntentService : IntentService("ShowNotificationIntentService") {

    override fun onHandleIntent(intent: Intent?) {
    }
}
