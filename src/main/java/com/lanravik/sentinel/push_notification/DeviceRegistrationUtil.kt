package com.lanravik.sentinel.push_notification

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.lanravik.network.model.DeviceRegistrationModel
import com.lanravik.sentinel.util.getAppVersion

// Handles Device registration requests
@SuppressLint("HardwareIds")
private suspend fun DeviceRegistrationUtil.registerDeviceToken(token: String) {

    // Reading ANDROID_ID is why this function suppresses HardwareIds. It is read again on every
    // registration.
    val androidId = Settings.Secure.getString(
        context?.contentResolver, Settings.Secure.ANDROID_ID
    )

    // sdkVersion is sent as text, so API level 34 becomes "34".
    repository.register(
        DeviceRegistrationModel.RegistrationRequest(
            deviceToken = token,
            deviceId = androidId,
            deviceModel = Build.MODEL,
            sdkVersion = Build.VERSION.SDK_INT.toString(),
            appVersionName = context.getAppVersion(),
            appVersionCode = context.getAppVersion()
        )
    )
}
