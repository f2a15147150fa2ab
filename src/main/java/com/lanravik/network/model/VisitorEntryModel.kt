/*
 * Defines the JSON bodies Gson uses to register a visitor and to read the reply. The two request
 * classes split by whether the visitor is new or already known, and share the unit, vehicle,
 * purpose and delivery fields. Every field is nullable and defaults to null, so a caller fills
 * only what applies; default Gson leaves null fields out of the JSON.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface VisitorEntryModel {
    /**
     * Carries the visitor's personal details, photo and otp; unitList goes out under the singular
     * key "unit_id" but holds an array of ids.
     */
    data class RequestForNewVisitor(
        @SerializedName(value = "first_name")
        val firstName: String? = null,
        @SerializedName(value = "last_name")
        val lastName: String? = null,
        @SerializedName(value = "phone_number")
        val phoneNumber: String? = null,
        @SerializedName(value = "unit_id")
        val unitList: List<Long>? = null,
        @SerializedName(value = "visitor_image")
        val visitorImage: String? = null,
        @SerializedName(value = "otp")
        val otp: String? = null,
        @SerializedName(value = "purpose")
        val purpose: String? = null,
        @SerializedName(value = "vehicle_type")
        val vehicleType: String? = null,
        @SerializedName(value = "vehicle_no")
        val vehicleNo: String? = null,
        @SerializedName(value = "additional_visitor_no")
        val additionalVisitorNo: Int? = null,
        @SerializedName(value = "address")
        val address: String? = null,
        @SerializedName(value = "ecommerce_category")
        val ecommerceCategory: String? = null,
    )

    /**
     * Names the visitor by visitorId in place of personal details, photo or otp.
     */
    data class RequestForExistingVisitor(
        @SerializedName(value = "unit_id")
        val unitList: List<Long>? = null,
        @SerializedName(value = "visitor_id")
        val visitorId: Long? = null,
        @SerializedName(value = "vehicle_type")
        val vehicleType: String? = null,
        @SerializedName(value = "vehicle_no")
        val vehicleNo: String? = null,
        @SerializedName(value = "purpose")
        val purpose: String? = null,
        @SerializedName(value = "additional_visitor_no")
        val additionalVisitorNo: Int? = null,
        @SerializedName(value = "ecommerce_category")
        val ecommerceCategory: String? = null,
    )


    /**
     * Both parts are nullable, so check each before use.
     */
    data class VisitorEntrySuccessResponse(
        @SerializedName("authorization_data")
        val authorizationData: AuthorizationData? = null,
        @SerializedName("visitor_log")
        val visitorLog: VisitorLog? = null
    )
}
