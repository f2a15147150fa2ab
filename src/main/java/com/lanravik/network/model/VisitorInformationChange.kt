/*
 * Holds the request and reply models for editing a visitor's details and for the OTP steps that
 * confirm a phone number; the interface itself only groups them.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface VisitorInformationChange {

    /**
     * Body of Api.otpSend, posted to visitor/verify/otp.
     */
    data class OtpRequest(
        @SerializedName("phone_number")
        val phoneNumber: String?
    )

    /**
     * Body of Api.verifyOtp; otp travels as a JSON number, not a string.
     */
    data class OtpVerifyRequest(
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("otp")
        val otp: Int?
    )

    /**
     * verificationCode is the OTP sent to the new phone number.
     */
    data class InformationEditRequest(
        @SerializedName("visitor_id")
        val visitorId: Long? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("phone_number")
        val phoneNumber: String? = null,
        @SerializedName("verification_code")
        val verificationCode: String? = null,
        @SerializedName("token")
        val token: String? = null
    )

    /**
     * Reply model of visitorInfoEdit, otpResend, otpSend and verifyOtp.
     */
    data class Response(
        @SerializedName("visitor")
        val visitor: Visitor? = null,
        @SerializedName("token")
        val token: String? = null
    )
}
