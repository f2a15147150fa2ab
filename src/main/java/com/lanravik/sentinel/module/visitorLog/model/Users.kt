/*
 * Maps a user's numeric id and first and last names from the JSON keys given in @SerializedName.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class Users(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String
)
