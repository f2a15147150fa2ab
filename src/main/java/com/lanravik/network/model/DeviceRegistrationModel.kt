/*
 * The JSON body that Api.registerDevice posts to sentinel/register_device, with Gson mapping each
 * camelCase field to its snake_case key.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface DeviceRegistrationModel {

    /**
     * Every field is nullable, and the version code is a String, so callers format it.
     */
    data class RegistrationRequest(
        @SerializedName("device_token")
        val deviceToken: String?,
        @SerializedName("device_id")
        val deviceId: String?,
        @SerializedName("device_model")
        val deviceModel: String?,
        @SerializedName("sdk_version")
        val sdkVersion: String?,
        @SerializedName("app_version_name")
        val appVersionName: String?,
        @SerializedName("app_version_code")
        val appVersionCode: String?
    )
}
