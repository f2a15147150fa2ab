/*
 * Gson maps these JSON models for approving visitors by the SerializedName keys. A Response wraps
 * a Result whose rows are visitor authorizations, an update request carries the authorization
 * chosen, and an update response returns the new status.
 */
package com.lanravik.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

interface GuardApprovalModel {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves
     * absent keys at these defaults.
     */
    data class Response(
        @SerializedName("results") val results: Result? = null,
        @SerializedName("cursors") val cursors: Cursors? = null,
    )

    data class Result(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("rows") val rows: List<GuardApprovalVisitor> = emptyList(),
    )

    /**
     * Parcelize generates the Parcelable code from constructor properties, so the association list
     * and visitor must be parcelable too.
     */
    @Parcelize
    data class GuardApprovalVisitor(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("visitor_id") val visitorId: Long? = null,
        @SerializedName("authorization_status") val authorizationStatus: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("purpose") val purpose: String? = null,
        @SerializedName("visitor_type") val visitorType: String? = null,
        @SerializedName("visitor_auth_unit_associations") val visitorAuthUnitAssociations: List<VisitorAuthUnitAssociations>?=emptyList(),
        @SerializedName("visitor") val visitor: Visitor? = null,
    ) : Parcelable

    /**
     * Both fields are nullable, and Gson by default omits null fields when serializing this
     * request.
     */
    @Parcelize
    data class AuthorizationUpdateRequestModel(
        @SerializedName("authorization_id") val authorizationId: Long? = null,
        @SerializedName("authorization_type") val authorizationType: String? = null,
    ) : Parcelable

    data class AuthorizationUpdateResponseModel(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("property_id") val propertyId: Int? = null,
        @SerializedName("authorization_status") val authorizationStatus: String? = null,
        @SerializedName("unit") val unit: Unit? = null,
        @SerializedName("visitor") val visitor: Visitor? = null,
    )

    /**
     * Each unit link carries its own authorization_status, separate from the visitor-level status.
     */
    @Parcelize
    data class VisitorAuthUnitAssociations(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("unit_id") val unitId: Long? = null,
        @SerializedName("authorization_status") val authorizationStatus: String? = null,
        @SerializedName("unit") val unit: Unit? = null,
        @SerializedName("app_available") val appAvailable: Boolean? = null,
    ): Parcelable
}
