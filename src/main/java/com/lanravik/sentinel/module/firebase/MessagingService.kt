/*
 * Relays each push message's data fields to in-process receivers as a local "Notification"
 * broadcast. While the app is not in the foreground, it also opens a full-screen alert activity
 * for certain titles. Foreground state comes from observing ProcessLifecycleOwner between onCreate
 * and onDestroy: ON_START and ON_STOP toggle isAppInForeground. On Android O and later each
 * message first registers the notification channel. The broadcast and any activity launch run
 * together on the UI thread.
 */
package com.lanravik.sentinel.module.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.alarm.AlertFireActivity
import com.lanravik.sentinel.module.alarm.GuardAwakeActivity

class MessagingService : FirebaseMessagingService(), LifecycleObserver {


    /**
     * Set in onCreate and dereferenced with !! when a message arrives, so onCreate has to run
     * first.
     */
    private var broadcaster: LocalBroadcastManager? = null
    /**
     * Stays false until the process lifecycle reports ON_START. It is written by lifecycle
     * callbacks and read inside the UI-thread block.
     */
    private var isAppInForeground = false

    override fun onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this)
        // On registration the lifecycle dispatches events up to its current state, so the flag
        // matches the real state straight away.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the observer so the process lifecycle stops calling into a destroyed service.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart() {
        isAppInForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop() {
        isAppInForeground = false
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels()
        }

        // remoteMessage is captured by the lambda, so its data is read when the block runs on the
        // main thread.
        ThreadUtils.runOnUiThread {
            // Keys missing from the message are put as null extras, so receivers must handle
            // absent values.
            val intent = Intent("Notification")
            intent.putExtra("title", remoteMessage!!.data["title"])
            intent.putExtra("body", remoteMessage.data["body"])
            intent.putExtra("unit", remoteMessage.data["unit"])
            intent.putExtra("block", remoteMessage.data["block"])
            intent.putExtra("attachmentUrl", remoteMessage.data["attachmentUrl"])
            intent.putExtra("approval_status", remoteMessage.data["approval_status"])
            intent.putExtra("unit_id", remoteMessage.data["unit_id"])
            intent.putExtra("lockdown_status", remoteMessage.data["lockdown_status"])
            broadcaster!!.sendBroadcast(intent)
            if (!isAppInForeground) {
                // Expects a "title" on every message when the app is in the background, because !!
                // throws if it is absent. Matching is by substring and "Attention!" is tested
                // first, so a title such as "Attention! awake Guard" opens AlertFireActivity.
                if (remoteMessage.data["title"]!!.contains("Attention!")) {
                    val bundle = Bundle()
                    bundle.putString("title", remoteMessage.data["title"])
                    bundle.putString("body", remoteMessage.data["body"])
                    bundle.putString("unit", remoteMessage.data["unit"])
                    bundle.putString("block", remoteMessage.data["block"])
                    val activity = Intent(applicationContext, AlertFireActivity::class.java)
                    activity.putExtras(bundle)
                    // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
                    activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(activity, bundle)
                } else if (remoteMessage.data["title"]!!.contains("awake Guard")) {
                    // This screen only receives the title and body, not unit or block.
                    val bundle = Bundle()
                    bundle.putString("title", remoteMessage.data["title"])
                    bundle.putString("body", remoteMessage.data["body"])
                    val activity = Intent(applicationContext, GuardAwakeActivity::class.java)
                    activity.putExtras(bundle)
                    activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(activity, bundle)
                }
            }
        }
    }


    /**
     * Looks up its own NotificationManager, so it needs no prior state. The channel id comes from
     * a string resource.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupChannels() {
        val adminChannelName: CharSequence = getString(R.string.app_name)
        val adminChannelDescription = getString(R.string.app_name)

        val adminChannelId: String = getString(R.string.default_notification_channel_id)
        val adminChannel =
            NotificationChannel(adminChannelId, adminChannelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = adminChannelDescription
            }

        // Register the channels with the system. You can't change the importance
        // or other notification behaviors after this.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(adminChannel)
    }
}
