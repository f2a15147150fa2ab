/*
 * Describes one regular visitor as decoded by Gson: each field is filled from the snake_case JSON
 * key in its SerializedName annotation, and all fields are non-nullable strings except the integer
 * id.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.google.gson.annotations.SerializedName

data class RegularVisitor(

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

    @SerializedName("aadhaar_front")
    val aadhaar_front: String,

    @SerializedName("aadhaar_back")
    val aadhaar_back: String,

    @SerializedName("address")
    val address: String
)
