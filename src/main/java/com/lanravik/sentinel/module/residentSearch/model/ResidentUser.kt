/*
 * Resident record whose fields Gson maps from snake_case JSON keys, plus the resident's units.
 */
package com.lanravik.sentinel.module.residentSearch.model

import com.google.gson.annotations.SerializedName

data class ResidentUser(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val first_name: String,
    @SerializedName("last_name") val last_name: String,
    @SerializedName("phone_number") val phone_number: String,
    @SerializedName("country_code") val country_code: String,
    @SerializedName("image") val image: String,
    val units : ArrayList<ResidentVisitorUnits>
)
