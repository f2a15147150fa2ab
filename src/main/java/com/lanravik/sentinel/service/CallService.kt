/*
 * Connects the phone's in-call framework to the app's shared CallViewModel and keeps a foreground
 * notification in step with the current call. onCreate must run first: it gives the view model a
 * reference to this service and sets notificationManager. onCallAdded registers one shared state
 * callback, opens CallActivity and shows an Accept/Decline notification for ringing calls. The
 * callback rebuilds the notification for dialing and active calls. onCallRemoved moves the view
 * model to a remaining call, or clears it and removes the notification. Mute and audio-route
 * changes are posted to the view model separately.
 */
package com.lanravik.sentinel.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lanravik.sentinel.R
import com.lanravik.sentinel.receiver.CallActionReceiver
import com.lanravik.sentinel.ui.activity.CallActivity
import com.lanravik.sentinel.viewmodel.CallViewModel
import logging.AppLogger
import org.koin.android.ext.android.inject

class CallService : InCallService() {

    private val viewModel: CallViewModel by inject()
    /**
     * Set in onCreate; calling showCallNotification before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManagerCompat
    companion object {
        /**
         * All three PendingIntents use this one request code; the accept and decline intents still
         * stay distinct because their actions differ.
         */
        const val REQUEST_CODE = 0
    }

    /**
     * One instance is shared by every call. It is registered in onCallAdded and unregistered in
     * onCallRemoved.
     */
    private val callStateCallback = object : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            AppLogger.log("CallService Call.Callback onStateChanged: $call, state: $state")
            // Only dialing and active redraw the notification. Ringing is handled in onCallAdded,
            // and other states leave the last notification as it is.
            when(state) {
                Call.STATE_DIALING -> { showCallNotification(call, callerName = "Outgoing Call", isOngoingCall = true) }
                Call.STATE_ACTIVE -> {
                    showCallNotification(call, callerName = "Ongoing Call", isOngoingCall = true)
                }
            } 
            // Runs for every state change, including states not matched above, so the view model
            // sees each transition.
            viewModel.setCall(call)
        }
    }

    @SuppressLint("MissingPermission")
    fun showCallNotification(currentCall: Call, callerName: String, isOngoingCall: Boolean) {
        // Runs on every notification. Registering an existing channel id again does not change
        // that channel's importance.
        val channel = NotificationChannelCompat.Builder("incoming_call", NotificationManagerCompat.IMPORTANCE_MAX)
            .setName("Sentinel Call")
            .setDescription("Incoming and outgoing audio call alerts")
            .build()
        notificationManager.createNotificationChannel(channel)

        val acceptIntent = Intent(applicationContext, CallActionReceiver::class.java).apply {
            action = "ACTION_ACCEPT_CALL"
        }
        val acceptPendingIntent = PendingIntent.getBroadcast(
            applicationContext, REQUEST_CODE, acceptIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val acceptCallAction = NotificationCompat.Action.Builder(null, "Accept", acceptPendingIntent).build()


        val declineIntent = Intent(applicationContext, CallActionReceiver::class.java).apply {
            action = "ACTION_REJECT_CALL"
        }
        val declinePendingIntent = PendingIntent.getBroadcast(
            applicationContext, REQUEST_CODE, declineIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Ringing calls show "Decline" and dialing or active calls show "Hang up"; both send the
        // same ACTION_REJECT_CALL broadcast.
        val declineCallAction = NotificationCompat.Action.Builder(null, if(!isOngoingCall) "Decline" else "Hang up", declinePendingIntent).build()

        val intent = Intent(applicationContext, CallActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        // The two builders differ only in the Accept action, which is left off for dialing or
        // active calls.
        val notification: Notification = if (isOngoingCall)
            NotificationCompat.Builder(this, "incoming_call")
                .setSmallIcon(R.drawable.phone_alert)
                .setContentTitle(callerName)
                .setContentText(currentCall.details.handle?.schemeSpecificPart)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .addAction(declineCallAction).build()
            else NotificationCompat.Builder(this, "incoming_call")
                .setSmallIcon(R.drawable.phone_alert)
                .setContentTitle(callerName)
                .setContentText(currentCall.details.handle?.schemeSpecificPart)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .addAction(acceptCallAction)
                .addAction(declineCallAction).build()

        // The fixed id 1 makes each call replace the same notification; onCallRemoved takes it
        // down.
        startForeground(1, notification)
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        AppLogger.log("CallService onCallAdded: $call")

        // Registered before the view model is updated, so later state changes reach the callback.
        call.registerCallback(callStateCallback)
        // A service context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        startActivity(Intent(this, CallActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        viewModel.setCall(call)

        when(call.state) {
            Call.STATE_RINGING -> {
                showCallNotification(call, callerName = "Incoming Call", isOngoingCall = false)
            }
        }
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState?) {
        super.onCallAudioStateChanged(audioState)
        AppLogger.log("CallService $audioState")
        // A null audio state leaves the mute state unchanged.
        audioState?.let {
            val isMuted = it.isMuted
            viewModel.toggleState.postValue(isMuted)
        }
        // Flag is set when audio is not routed to bluetooth, earpiece or wired headset
        if(audioState?.route != CallAudioState.ROUTE_BLUETOOTH && audioState?.route != CallAudioState.ROUTE_EARPIECE && audioState?.route != CallAudioState.ROUTE_WIRED_HEADSET) {
            // Also true when audioState is null, since each null route compares unequal; e.g. a
            // speaker route gives true and an earpiece route gives false.
            viewModel.flagState.postValue(true)
        } else {
            viewModel.flagState.postValue(false)
        }
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        AppLogger.log("CallService onCallRemoved: $call")
        call.unregisterCallback(callStateCallback)

        // Another call is still live: keep the UI and foreground notification for it.
        val remaining = calls.lastOrNull()
        // lastOrNull gives null for an empty call list, and only then is the notification removed.
        if (remaining != null) {
            viewModel.setCall(remaining)
            return
        }

        // Inform UI of call gone
        viewModel.setCall(null)

        // STOP_FOREGROUND_REMOVE exists from API 24; the older boolean overload with true also
        // removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION") // Suppress for older API levels
            stopForeground(true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Give the ViewModel a reference to this service
        viewModel.callService = this
        // onCreate runs before any call callback, so the manager is ready when a notification is
        // shown.
        notificationManager = NotificationManagerCompat.from(applicationContext)
    }
}
