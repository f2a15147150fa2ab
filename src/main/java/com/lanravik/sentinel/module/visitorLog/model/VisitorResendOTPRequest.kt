/*
 * Request body for resending a visitor OTP, carrying the phone number and a token.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class VisitorResendOTPRequest(
    @SerializedName("phone_number")
    val phone_number: String,
    @SerializedName("token")
    val token: String
)
