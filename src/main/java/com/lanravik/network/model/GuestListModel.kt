/*
 * Groups the request and response bodies for the guest endpoints, which Gson maps to and from JSON
 * by the serialized names; each field defaults to null, so a missing key leaves it null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface GuestListModel {
    data class Response(
        @SerializedName("results") val results: GuestResult? = null,
        @SerializedName("cursors") val cursors: Cursors? = null
    )

    data class GuestOtpVerificationResponse(
        @SerializedName("results") val results: Guest? = null
    )

    /**
     * The OTP is sent here as an Int, while Guest holds it as a String.
     */
    data class OtpVerificationRequest(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("otp") val otp: Int? = null
    )

    data class GuestEntryRequest(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("vehicle_type") val vehicleType: String? = null,
        @SerializedName("vehicle_no") val vehicleNo: String? = null,
        @SerializedName("purpose") val purpose: String? = null,
        @SerializedName("additional_visitor_no") val additionalVisitorNo: Int? = null
    )
}
