/*
 * Registers this device for push messages. It fetches the Firebase token asynchronously, stores it
 * in AuthPref, then sends it on an IO coroutine with the Android ID, model, SDK level and app
 * version. Calling the overload that takes a token skips the fetch.
 */
package com.lanravik.sentinel.push_notification

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import com.lanravik.network.AuthPref
import com.lanravik.network.model.DeviceRegistrationModel
import com.lanravik.sentinel.repository.DeviceRegistrationRepository
import com.lanravik.sentinel.util.Coroutines
import com.lanravik.sentinel.util.getAppVersion

class DeviceRegistrationUtil(val context: Context, val repository: DeviceRegistrationRepository) {
    fun registerDevice() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                timber.log.Timber.tag("FirebaseMessaging")
                timber.log.Timber.w(task.exception)
                // On failure the exception is only logged and nothing is registered until
                // registerDevice runs again.
                return@addOnCompleteListener
            }
            task.result?.let { firebaseToken: String -> registerDevice(firebaseToken) }
        }
    }

    fun registerDevice(firebaseToken: String) {
        // The token is saved before the coroutine starts, so it stays stored even if the later
        // registration call fails.
        AuthPref.firebaseToken = firebaseToken
        Coroutines.io({
            registerDeviceToken(firebaseToken)
        })
    }
}

// Handles Device registration requests
@SuppressLint("HardwareIds")
private suspend fun DeviceRegistrationUtil.registerDeviceToken(token: String) {

    val androidId = Settings.Secure.getString(
        context?.contentResolver, Settings.Secure.ANDROID_ID
    )

    repository.registerDevice(
        DeviceRegistrationModel.RegistrationRequest(
            deviceToken = token,
            deviceId = androidId,
            deviceModel = Build.MODEL,
            sdkVersion = Build.VERSION.SDK_INT.toString(),
            appVersionName = getAppVersion(context),
            appVersionCode = getAppVersionCode(context)
        )
    )
}

@Suppress("DEPRECATION")
private fun getAppVersionCode(context: Context): String {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // Devices on API 28 (P) and later have longVersionCode. Older ones fall back to the deprecated
    // int versionCode, hence the suppression.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toString()
    else info.versionCode.toString()
}
