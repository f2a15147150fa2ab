package com.lanravik.sentinel.push_notification

import android.app.Notification
import android.net.Uri

/**
 * customSound has no default, so every caller must state it. Null falls back to the default
 * notification tone.
 * customSound null means the default notification sound played with notification usage; any URI
 * switches to alarm usage.
 */
data class NotificationChannelData(
    val channelId: String,
    val channelName: String,
    val channelDescription: String,
    val notificationPriority: Int,
    val channelImportance: Int,
    val channelEnableVibrate: Boolean = false,
    val channelLockScreenVisibility: Int = Notification.VISIBILITY_PRIVATE,
    val customSound: Uri?
)
