/*
 * Holds the data shapes for visitor log traffic. A Parcelable request carries the page and filter
 * values. The response nests as VisitorLogByDateResponse, then Result, then VisitorLogResult rows,
 * and each row holds unit associations, gate passes and the issuing user. Every field is nullable
 * with a default, so an absent key leaves null or an empty list.
 */
package com.lanravik.network.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

interface VisitorLogModel {

    /**
     * Parcelize generates the Parcelable code from the constructor, so any property added here is
     * written to and restored from the Parcel as well.
     */
    @Parcelize
    data class VisitorUnitAssociations(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("regular_visitor_id") val regularVisitorId: Long? = null,
        @SerializedName("verified_by_owner") val verifiedByOwner: String? = null,
        @SerializedName("block_id") val blockId: Int? = null,
        @SerializedName("unit") val unit: Unit? = null
    ): Parcelable


    /**
     * Has no SerializedName keys, so it is not tied to JSON names. Its var fields let the date,
     * search, block and unit filters change between requests while the same object is passed
     * around as a Parcelable. The page number is held as the string "1" by default.
     */
    @Keep
    @Parcelize
    data class VisitorLogRequest(
        val page: String? = "1",
        var search: String? = null,
        var fromDate: String? = null,
        var toDate: String? = null,
        val userType: String? = null,
        var blockId: Int? = null,
        var unitId: Int? = null,
        val isVehicleLog: String? = null,
        val filterType: String? = null
    ) : Parcelable


    /**
     * Since every parameter has a default, Kotlin emits a no-argument constructor, and Gson can
     * use it so that missing list keys stay empty lists.
     */
    @Keep
    data class VisitorLogResult(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("property_id") val propertyId: Int? = null,
        @SerializedName("visiting_id") val visitingId: Int? = null,
        @SerializedName("additional_visitor_no") val additionalVisitorNo: Int? = null,
        @SerializedName("in_time") val inTime: String? = null,
        @SerializedName("out_time") val outTime: String? = null,
        @SerializedName("notes") val notes: String? = null,
        @SerializedName("visitor_type") val visitorType: String? = null,
        @SerializedName("purpose") val purpose: String? = null,
        @SerializedName("approved_by") val approvedBy: String? = null,
        @SerializedName("visited_flat_count") val visitedFlatCount: Int? = null,
        @SerializedName("Ecommerce_Category") val ecommerceCategory: String? = null,
        @SerializedName("vehicle_type") val vehicleType: String? = null,
        @SerializedName("vehicle_no") val vehicleNo: String? = null,
        @SerializedName("visitor_id") val visitorId: Int? = null,
        @SerializedName("visitor_unit_associations") val visitorUnitAssociations: List<VisitorUnitAssociations>? = listOf(),
        @SerializedName("visitor") val visitor: Visitor? = null,
        @SerializedName("ecommerce_list") val ecommerceList: EcommerceList? = null,
        @SerializedName("gate_passes") val gatePasses: List<GatePasses>? = listOf()
    )

    /**
     * Holds the count value alongside the rows of one response.
     */
    @Keep
    data class Result(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("rows") val rows: List<VisitorLogResult>? = listOf()
    )

    @Keep
    data class VisitorLogByDateResponse(
        @SerializedName("results") val results: Result? = null,
        @SerializedName("cursors") val cursors: Cursors? = null
    )

    /**
     * The Kotlin name validityStatus differs from the JSON key "validaty_status", so only the
     * annotation value controls parsing.
     */
    @Keep
    data class GatePasses(
        @SerializedName("ticket") val ticket: String? = null,
        @SerializedName("validaty_status") val validityStatus: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("issued_by") val issuedBy: Long? = null,
        @SerializedName("unit") val unit: Unit? = null,
        @SerializedName("user") val user: IssuedBy? = null
    )

    /**
     * The id is parsed as a String.
     */
    @Keep
    data class IssuedBy(
        @SerializedName("id") val id: String? = null,
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("phone_number") val phoneNumber: String? = null
    )

}
