package com.lanravik.sentinel.push_notification

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.lanravik.network.AuthPref
import com.lanravik.sentinel.repository.DeviceRegistrationRepository
import com.lanravik.sentinel.util.Coroutines

class DeviceRegistrationUtil(val context: Context, val repository: DeviceRegistrationRepository) {
    fun registerDevice() {
        // The token arrives asynchronously, and registration happens inside the listener.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                timber.log.Timber.tag("FirebaseMessaging")
                timber.log.Timber.w(task.exception)
                // On failure nothing is stored or sent to the backend.
                return@addOnCompleteListener
            }
            // The token is saved locally before the backend call, so it is kept even if
            // registration fails.
            task.result?.let { firebaseToken: String ->
                AuthPref.firebaseToken = firebaseToken
                Coroutines.io({
                    repository.registerDevice(firebaseToken)
                })
            }
        }
    }
}
