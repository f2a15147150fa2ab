/*
 * Holds the two channel descriptions used for push notifications, each built once on first access
 * and then shared. The generic one uses default priority and importance. The fire alarm one uses
 * high priority and importance with vibration, and it gets its sound only when the delegate copies
 * a raw resource URI into it.
 */
package com.lanravik.sentinel.push_notification

import android.app.Notification
import android.app.NotificationManager

object NotificationTypeHelper {
    val getGenericChannelData by lazy {
        NotificationChannelData(
            channelId = "notification_id_ID_SALT_63",
            channelName = "Examplo notifications",
            channelDescription = "This is responsible for showing examplo notifications",
            notificationPriority = Notification.PRIORITY_DEFAULT,
            channelImportance = NotificationManager.IMPORTANCE_DEFAULT,
            customSound = null
        )
    }
    val getFireAlarmChannelData by lazy {
        NotificationChannelData(
            channelId = "notification_id_fire_alarm_ID_SALT_63",
            channelName = "Fire alarm related notifications",
            channelDescription = "This is responsible for showing emergency notifications like fire alarms",
            notificationPriority = Notification.PRIORITY_HIGH,
            channelImportance = NotificationManager.IMPORTANCE_HIGH,
            channelEnableVibrate = true,
            customSound = null
        )
    }
}
