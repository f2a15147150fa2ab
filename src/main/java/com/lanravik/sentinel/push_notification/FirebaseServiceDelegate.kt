/*
 * Turns one incoming push message into local effects: a notification, an in-app broadcast on the
 * "FIREBASEDATA" or "Visitor_Authorization" action, or a database write. All dispatch runs in the
 * init block, keyed on the "type" and "clickAction" entries of the data payload. showNotification
 * then builds any shown notification from a NotificationChannelData. The branches are separate
 * checks rather than a chain, so a payload matching several keys triggers each matching branch.
 */
package com.lanravik.sentinel.push_notification

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.lanravik.network.AlertPref
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.db.model.mapToDb
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.Coroutines

/**
 * Constructing an instance does all the work, so callers need not keep the reference; a payload
 * matching no branch has no effect.
 */
class FirebaseServiceDelegate(
    context: Context,
    message: RemoteMessage,
    broadcaster: LocalBroadcastManager,
    dataBase: DatabaseService,
) {
    val data: MutableMap<String, String> = message.data
    init {
        val notification: RemoteMessage.Notification? = message.notification

        /*
        * Fire alarm notification with its own sound
        * */
        if (data["type"] != null && data["type"] == "FIRE_ALARM") {
            // Both fields fall back to empty text, so a fire alarm still notifies when the title
            // or body is missing.
            val title = data["title"] ?: ""
            val body = data["body"] ?: ""
            val channel = NotificationTypeHelper.getFireAlarmChannelData
            // Builds an android.resource URI from the package name and the raw resource id;
            // copying it into the channel data leaves the shared instance in
            // NotificationTypeHelper unchanged.
            val customSound = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + context.packageName + "/" + R.raw.user_alert
            )
            showNotification(context, title, body, channel.copy(customSound = customSound))
        }
        /*
        * Send a broadcast to update the visitors authorization logs
        * */
        if (data["clickAction"] != null && data["clickAction"] == "VISITOR_AUTH_UPDATE") {
            //This refreshes the entire visitor auth table (authorized and unauthorized logs)
            val intent = Intent("FIREBASEDATA")
            intent.putExtra("clickAction", data["clickAction"])
            // If update_unit is absent, Gson returns null and the extra is null; a parse exception
            // is caught and logged, and the broadcast below still goes out without the model
            // extra.
            try {
                val gson = Gson()
                val dataa = data["update_unit"]
                val mSearchModel: GuardApprovalModel.GuardApprovalVisitor? =
                    gson.fromJson(dataa, GuardApprovalModel.GuardApprovalVisitor::class.java)
                timber.log.Timber.d("Successful $mSearchModel")
                intent.putExtra("GuardApprovalVisitorTypeData", mSearchModel)
            } catch (e: Exception) {
                timber.log.Timber.d("json to GuardApprovalVisitor failed")
                e.printStackTrace()
            }
            broadcaster.sendBroadcast(intent)
        }

        /*
        * Send a broadcast to update the visitors checked out and send a success notification
        * */
        if (data["type"] != null && data["type"] == "VISITOR_CHECK_OUT_SENTINEL") {
            val title = data["title"] ?: ""
            val body = data["body"] ?: ""
            val channel = NotificationTypeHelper.getGenericChannelData
            showNotification(context, title, body, channel)
            val intent = Intent("FIREBASEDATA")
            // visitor_log_id is copied as sent and is null when the payload lacks it; listeners
            // can tell this broadcast apart by its type extra rather than clickAction.
            intent.putExtra("visitor_log_id", data["visitor_log_id"])
            intent.putExtra("type", "VISITOR_CHECK_OUT_SENTINEL")
            broadcaster.sendBroadcast(intent)
        }
        /*
        * Store a new alert and tell listeners once that is done
        * */
        if (message.data["type"] != null && message.data["type"] == "ALERT_OBJECT") {
            // approvedStatus is true only for the exact text "AUTHORIZED"; a missing visitor_id
            // becomes the string "null" through toString, while the other fields stay nullable.
            val visitor =  Visitor(
                visitorId = message.data["visitor_id"].toString(),
                firstName = message.data["visitor_first_name"],
                blockName = message.data["visited"],
                lastName = message.data["visitor_last_name"],
                phoneNumber = message.data["visitor_phone"],
                time = message.data["authorized_at"],
                imageUrl = message.data["attachmentUrl"],
                approvedStatus = message.data["authorization_type"] == "AUTHORIZED")
            // If mapToDb yields null, nothing is stored.
            Coroutines.io({
                visitor.mapToDb()?.let { dataBase.insertAlerts(it) }
            }).invokeOnCompletion {
                broadcaster.sendBroadcast(Intent("Visitor_Authorization"))
                AlertPref.newAlert = true
                timber.log.Timber.e(it)
            }
        }
        /*
        * Block name update
        * */
        if (data["type"] != null &&
            data["type"] == "SENTINEL_MASTER_DATA_UPDATE") {
            // BLOCK and UNIT are checked separately; any other updateKey under this type changes
            // nothing.
            if (message.data["updateKey"] == "BLOCK") {
                val blockName = message.data["block_name"]
                val blockId = message.data["id"]
                // Fire-and-forget write, with no broadcast afterwards.
                Coroutines.io({
                    dataBase.updateBlockName(blockName, blockId)
                })
            }
            /*
            * Unit update
            * */
            if (message.data["updateKey"] == "UNIT") {
                val unitId = message.data["id"]
                val occupancyStatus = message.data["occupancy_status"]
                val filled = message.data["filled"]
                val unitNumber = message.data["unit_no"]
                val approvalStatus = message.data["approval_status"]
                val notificationStatus = message.data["notification_status"]
                val occupancyCount = message.data["occupancy_count"]
                val lockdownStatus =  message.data["lockdown_status"]
                val phoneNumber = message.data["phone_number"]
                val blockId = message.data["block_id"]
                // Every value passes straight from the payload as a nullable string, in the order
                // updateUnit takes them; a missing key passes null for that argument.
                Coroutines.io({
                    dataBase.updateUnit(unitNumber,  filled, lockdownStatus, phoneNumber,
                        notificationStatus, approvalStatus, occupancyStatus, occupancyCount, blockId, unitId)
                })
            }
        }
    }

    /**
     * Each call posts under a fresh id, so notifications stack rather than replace one another;
     * tapping one starts MainActivity in a cleared task.
     */
    fun showNotification(context: Context, title: String, body: String, notificationData: NotificationChannelData) {
        // for unique notification id so that every notification should show in separate row
        val notificationId = UniqueIdGenerator.generateUniqueId()
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        var notificationBuilder: NotificationCompat.Builder
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added there;
        // with the fixed request code 11 and FLAG_UPDATE_CURRENT, every notification reuses one
        // PendingIntent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                it or PendingIntent.FLAG_MUTABLE
            } else {
                it
            }
        }
        val pendingIntent = PendingIntent.getActivity(context, 11, intent, flags)
        // Only the channel id from the returned pair is used; when it is null, the builder falls
        // back to a fixed id string.
        val channelId = NotificationChannelHelper.createChannel(context, notificationData).first
        notificationBuilder = NotificationCompat.Builder(context, channelId ?: "channel_id_ID_SALT_63")
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(notificationData.notificationPriority)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setSound(notificationData.customSound ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(NotificationCompat.BigTextStyle().bigText(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                    body, Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(body)).toString())
            )
            .setContentIntent(pendingIntent)
        with(NotificationManagerCompat.from(context)) {
            notify(notificationId, notificationBuilder.build())
        }
    }
}
