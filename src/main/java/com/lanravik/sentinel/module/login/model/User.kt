/*
 * Holds the user record from the login reply, with Gson mapping the JSON field names onto these
 * properties.
 */
package com.lanravik.sentinel.module.login.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    val id: Int,
    @SerializedName("username")
    val userName: String,
    @SerializedName("property_id")
    val propertyId: Int,
    @SerializedName("last_login")
    val lastLogin: String
)
