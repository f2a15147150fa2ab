/*
 * Gson-mapped payload of a login reply: user, feature settings, access token and property details.
 * @Keep stops shrinking from renaming fields that Gson matches to JSON keys.
 */
package com.lanravik.sentinel.module.login.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(

    val user: User,
    val feature_settings: FeatureSettings,
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("visitor_image_status")
    val visitor_image_status: String,


    @SerializedName("property_name")
    val property_name: String,

    @SerializedName("state")
    val state: String
)
