/*
 * Builds an Android notification channel from a NotificationChannelData, registers it with the
 * system NotificationManager and returns its ID together with the channel. On devices older than
 * Oreo nothing is built or registered, and the returned pair holds a null ID. The object keeps the
 * last channel it built in state that lasts between calls.
 */
package com.lanravik.sentinel.push_notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import kotlin.Pair

object NotificationChannelHelper {

    /**
     * Holds the most recent channel built by createChannel; it is only assigned on Oreo or later,
     * so on older devices it stays null.
     */
    private var createdChannel: NotificationChannel? = null

    @SuppressLint("WrongConstant")
    fun createChannel(
        context: Context,
        channelData: NotificationChannelData
    ): Pair<String?, NotificationChannel?> {
        // Pre Oreo not supported
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelId = channelData.channelId
            val channelName = channelData.channelName
            val channelDescription = channelData.channelDescription
            val channelImportance = channelData.channelImportance
            val channelEnableVibrate = channelData.channelEnableVibrate
            val channelLockScreenVisibility = channelData.channelLockScreenVisibility

            // These attributes are passed to setSound below, so the chosen usage applies to the
            // channel's sound.
            val audioAttr = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(
                    // notification usage for the default sound, alarm usage for a custom sound
                    if (channelData.customSound == null) AudioAttributes.USAGE_NOTIFICATION
                    else AudioAttributes.USAGE_ALARM
                )
                .build()

            // Initializing Notification Channel
            val notificationChannel = NotificationChannel(
                channelId, channelName, channelImportance
            )

            // Adding the notification channel description here
            notificationChannel.description = channelDescription

            // Settings for the Notification Channel
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(
                channelData.customSound ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttr
            )
            notificationChannel.setShowBadge(true)
            // This runs after enableVibration(true), so channelEnableVibrate is the vibration
            // setting the channel keeps.
            notificationChannel.enableVibration(channelEnableVibrate)
            notificationChannel.lockscreenVisibility = channelLockScreenVisibility

            createdChannel = notificationChannel

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Register the newly created channel
            createdChannel?.let {
                // Calling again with the same channelId registers under that same ID rather than
                // adding a second channel.
                notificationManager.createNotificationChannel(it)
            }

            Pair(channelId, createdChannel)
        } else {
            // createdChannel is never assigned below Oreo, so this returns a pair of two nulls.
            Pair(null, createdChannel)
        }
    }

}
