/*
 * Person record parsed by Gson; each annotation fixes the JSON key, so renaming a Kotlin property
 * leaves parsing unchanged.
 */
package com.lanravik.sentinel.module.regularVisitor.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("full_name")
    val full_name: String,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phone_number: String,
    @SerializedName("last_login")
    val last_login: String,
    @SerializedName("country_code")
    val country_code: String,
    @SerializedName("image")
    val image: String
)
