package com.lanravik.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One visitor log as the entry and verify replies carry it. Parcelable, since it travels in
 * navigation arguments.
 */
@Parcelize
data class VisitorLog(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("property_id") val propertyId: Long? = null,
    @SerializedName("visitor_id") val visitorId: Long? = null,
    @SerializedName("visitor_type") val visitorType: String? = null,
    @SerializedName("in_time") val inTime: String? = null,
    @SerializedName("out_time") val outTime: String? = null,
    @SerializedName("purpose") val purpose: String? = null,
    @SerializedName("vehicle_type") val vehicleType: String? = null,
    @SerializedName("vehicle_no") val vehicleNo: String? = null,
    @SerializedName("additional_visitor_no") val additionalVisitorNo: Int? = null,
    @SerializedName("ecommerce_category") val ecommerceCategory: String? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("approved_by") val approvedBy: String? = null,
    @SerializedName("authorization_status") val authorizationStatus: String? = null,
    @SerializedName("logged_by") val loggedBy: Long? = null,
    @SerializedName("visited_flat_count") val visitedFlatCount: Int? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null
) : Parcelable
