/*
 * Visitor record read by Gson, with each property bound through SerializedName to the same
 * snake_case JSON key.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a key missing from the JSON can still leave these non-null
 * properties null.
 */
data class Visitor(
    @SerializedName("id")
    val id: Int,

    @SerializedName("first_name")
    val first_name: String,

    @SerializedName("last_name")
    val last_name: String,

    @SerializedName("phone_number")
    val phone_number: String,

    @SerializedName("country_code")
    val country_code: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("category")
    val category: String
)
