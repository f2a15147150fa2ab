/*
 * Describes one visitor's identity, contact details, address and image references, with each
 * property bound by Gson to its snake_case JSON key.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key missing from the JSON can leave a null despite
 * the non-null types.
 */
data class VisitorInformation(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("country_code")
    val country_code: String,
    @SerializedName("phone_number")
    val phone_number: String,
    @SerializedName("aadhaar_front")
    val aadhaar_front: String,
    @SerializedName("aadhaar_back")
    val aadhaar_back: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("address")
    val address: String,
)
