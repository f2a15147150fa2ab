/*
 * Receives push messages and token refreshes for the app. onCreate fills the database and
 * broadcaster fields, and each incoming message is logged and handed with them to
 * FirebaseServiceDelegate, whose constructor does the dispatch. New tokens go to the injected
 * registration helper.
 */
package com.lanravik.sentinel.push_notification

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanravik.sentinel.db.DatabaseService
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyFirebaseMessagingService: FirebaseMessagingService()   {
    /**
     * Resolved lazily on first use, with the service passed as the Koin parameter.
     */
    private val deviceRegistrationUtil:  com.lanravik.sentinel.push_notification.DeviceRegistrationUtil by inject { parametersOf(this) }
    /**
     * Set in onCreate, which runs before any message callback; reading either lateinit field
     * before then throws.
     */
    lateinit var broadcaster: LocalBroadcastManager
    lateinit var dataBase: DatabaseService
    override fun onMessageReceived(message: RemoteMessage) {
        val data: MutableMap<String, String> = message.data
        println("NOTIFICATION TYPE: -> $data")
        timber.log.Timber.d(message.toString())
        for ((key, value) in data) {
            timber.log.Timber.d("Key: %s, Value: %s", key, value)
        }
        com.lanravik.sentinel.push_notification.FirebaseServiceDelegate( this, message, broadcaster, dataBase)
    }

    /**
     * To send the new token of firebase, to backend
     * */
    override fun onNewToken(token: String) {
        deviceRegistrationUtil.registerDevice(token)
    }

    override fun onCreate() {
        /*
        * This is to initialize and database service object
        * to update the block and unit occupancy status
        * */
        dataBase = get()
        broadcaster = LocalBroadcastManager.getInstance(this);
    }
}
