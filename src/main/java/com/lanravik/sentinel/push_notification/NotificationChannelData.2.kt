package com.lanravik.sentinel.push_notification

import android.app.NotificationManager
import android.net.Uri
import androidx.core.app.NotificationCompat

/**
 * customSound null means the default notification sound played with media usage; any URI switches
 * to alarm usage.
 */
data class NotificationChannelData(
    val channelId: String,
    val channelName: String,
    val channelDescription: String,
    val notificationPriority: Int = NotificationCompat.PRIORITY_DEFAULT,
    val channelImportance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    val channelEnableVibrate: Boolean = true,
    val channelLockScreenVisibility: Int = NotificationCompat.VISIBILITY_PRIVATE,
    val customSound: Uri? = null
)
