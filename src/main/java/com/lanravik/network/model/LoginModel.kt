/*
 * Gson-mapped request and response bodies for a login call, grouped under an interface that only
 * serves as a namespace. Each annotation ties a Kotlin property to its JSON key.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface LoginModel {

    data class Request(
        @SerializedName("username") val userName: String?,
        @SerializedName("password") val password: String?
    )

    /**
     * Every field is nullable, so a key missing from the JSON reads as null, the access token
     * included.
     */
    data class Response(
        @SerializedName("user") val user: User?,
        @SerializedName("property_name") val propertyName: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("feature_settings") val featureSettings: FeatureSettings?,
        @SerializedName("activity_alert_configuration") val activityAlertConfiguration: ActivityAlertConfiguration?,
        @SerializedName("visitor_image_status") val visitorImageStatus: Boolean?,
        @SerializedName("access_token") val accessToken: String?,
    )
}
