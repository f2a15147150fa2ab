/*
 * Turns each incoming push message into a system notification, optionally showing a picture
 * downloaded from the message's "attachmentUrl". onMessageReceived picks a random notification id,
 * builds a one-shot content intent and a one-shot action intent carrying that id and URL, and
 * fetches the bitmap through getBitmap before building anything. notificationManager is assigned
 * in onMessageReceived before setupChannels runs on Android O and later, because setupChannels
 * reads it. A message whose title is exactly "Visitor check out" posts nothing.
 */
package com.lanravik.sentinel.module.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.common.MyApplication

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Extra keys placed on the action intent, so its receiver can find the notification id and the
     * attachment URL.
     */
    private val NOTIFICATIONID = "notificationId"
    private val IMAGE_URL_EXTRA = "attachmentUrl"
    private val ADMIN_CHANNEL_ID = "admin_channel"

    /**
     * Reassigned on every message. setupChannels reaches it with a safe call, so while it is null
     * no channel gets created.
     */
    private var notificationManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val intent = Intent(this, MyApplication::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        // Falls in 0..59999. It is used both as the notify id and, plus one, as the action's
        // request code, so two messages that draw the same number share one notification slot.
        val NOTIFICATIONS_ID = Random().nextInt(60000)
        // A message without "attachmentUrl" gets no picture. The image fetch blocks this thread until
        // it finishes or fails.
        var Picture_bitmap = remoteMessage.data["attachmentUrl"]?.let { getBitmap(it) }

        val actionIntent = Intent(this, MyApplication::class.java)
        actionIntent.putExtra(NOTIFICATIONID, NOTIFICATIONS_ID)
        actionIntent.putExtra(IMAGE_URL_EXTRA, remoteMessage.data["attachmentUrl"])
        // The request code falls in 1..60000, so it never equals the content intent's request code
        // of 0.
        val actionPendingIntent =
            PendingIntent.getService(this, NOTIFICATIONS_ID + 1, actionIntent, PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Must come before setupChannels, which creates the channel through this field.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels()
        }

        // Case-sensitive exact match. A message with no title compares as null, which is not
        // equal, so it is still posted with an empty title.
        if (remoteMessage.data["title"] != "Visitor check out") {
            // When Picture_bitmap is null, both the large icon and the big picture are left empty.
            val notificationBuilder = NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                .setLargeIcon(Picture_bitmap)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(remoteMessage.data["title"])
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .setSummaryText(remoteMessage.data["message"])
                        .bigPicture(Picture_bitmap)
                )
                .setContentText(remoteMessage.data["message"])
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .addAction(R.drawable.icon_app_logo, getString(R.string.app_name), actionPendingIntent)
                .setContentIntent(pendingIntent)
            // Posting with an id already on screen replaces that notification.
            notificationManager!!.notify(NOTIFICATIONS_ID, notificationBuilder.build())
        }
    }


    /**
     * Downloads and decodes the image on the calling thread. It returns null on any failure, such
     * as a malformed URL, an I/O error or data that BitmapFactory cannot decode.
     */
    private fun getBitmap(imageUrl: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val url = URL(imageUrl)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val inputStream: InputStream = connection.inputStream
                // use closes the stream even if decoding throws. decodeStream returns null for
                // non-image bytes.
                bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                // Runs on success and on failure, so the connection is released before any
                // exception reaches the outer catch.
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Registers the channel, with both name and description set to the app name. Creating a
     * channel whose id already exists does not fail, so calling this once per message is allowed.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupChannels() {
        val adminChannelName: CharSequence = getString(R.string.app_name)
        val adminChannelDescription = getString(R.string.app_name)
        val adminChannelId = getString(R.string.default_notification_channel_id)
        val adminChannel = NotificationChannel(
            adminChannelId,
            adminChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        adminChannel.description = adminChannelDescription
        notificationManager?.createNotificationChannel(adminChannel)
    }

}
