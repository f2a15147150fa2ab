/*
 * Gson-mapped request and response bodies for adding a regular visitor, grouped inside one
 * interface that serves only as a namespace. A phone lookup returns flags, a visitor and a token,
 * an OTP check carries the number and code, and one of two add requests follows: a full profile
 * for a new visitor, or a visitor id for an existing one. Every field is nullable, so callers must
 * handle missing values.
 */
package com.lanravik.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

interface AddRegularVisitorModel {

    data class FindByMobileRequest(
        @SerializedName("phone_number") val phoneNumber: String?=null,)
    data class FindByMobileResponse(
        @SerializedName("result") val result: Result?=null
    )


    /**
     * The two Boolean flags are nullable, so an absent key yields null rather than false. Checks
     * should compare against true explicitly.
     */
    data class Result(
        @SerializedName("regular_visitor") val regularVisitor: Boolean?=null,
        @SerializedName("service_provider") val serviceProvider: Boolean?=null,
        @SerializedName("visitor") val visitor: Visitor?=null,
        @SerializedName("token") val token: String?=null,
    )


    /**
     * Fields are var so the phone number and OTP can be filled in after construction. fromWhere
     * defaults to "REGULAR_VISITOR_ADD" unless the caller overrides it.
     */
    data class OtpVerifyRequest(
        @SerializedName("phone_number") var phoneNumber: String?=null,
        @SerializedName("otp") var otp: Int?=null,
        @SerializedName("from_where") var fromWhere: String?="REGULAR_VISITOR_ADD")


    data class AddRegularVisitorResponse(
        @SerializedName("verification_code") val verificationCode: Int?=null,
        )

    /**
     * Declared nullable despite the empty-list default, so an explicit JSON null still yields
     * null.
     */
    data class AllServiceProviderCategoryResponse(
        @SerializedName("category") val category: List<ServiceProviderCategory>? = emptyList()
    )

    @Parcelize
    data class ServiceProviderCategory(
        @SerializedName("id") val id: Int?=null,
        @SerializedName("image_url") val imageUrl: String?=null,
        @SerializedName("category_name") val categoryName: String?=null,
    ) : Parcelable {
        // Shows only the category name
        override fun toString(): String {
            // When categoryName is null, Kotlin's nullable toString returns the text "null"
            // instead of throwing.
            return categoryName.toString()
        }
    }

    data class AddRegularVisitorRequest(
        @SerializedName("first_name") val firstName: String?=null,
        @SerializedName("last_name") val lastName: String?="",
        @SerializedName("phone_number") val phoneNumber: String?=null,
        @SerializedName("visitor_image") val visitorImage: String?=null,
        @SerializedName("otp") val otp: Int?=null,
        @SerializedName("unit_id") val unitId: List<Long>?=null,
        @SerializedName("aadhaar_front") val aadhaarFront: String?=null,
        @SerializedName("aadhaar_back") val aadhaarBack: String?=null,
        @SerializedName("token") val token: String?=null,
        @SerializedName("vehicle_type")  val vehicleType:String?=null,
        @SerializedName("vehicle_no")  val vehicleNo:String?=null,
        @SerializedName("address")  val address:String?=null,
        @SerializedName("purpose")  val purpose:String?=null,
        @SerializedName("category_id")  val categoryId:String?=null

    )

    /**
     * Sends only a visitor id, units and documents, with no name or phone, unlike the full add
     * request above.
     */
    data class AddRegularVisitorExistingRequest(
        @SerializedName("visitor_id") val visitorId: Long?=null,
        @SerializedName("unit_id") val unitId: List<Long>?=null,
        @SerializedName("aadhaar_front") val aadhaarFront: String?=null,
        @SerializedName("aadhaar_back") val aadhaarBack: String?=null,
        @SerializedName("purpose")  val purpose:String?=null,
        @SerializedName("category_id")  val categoryId:String?=null
    )

}
