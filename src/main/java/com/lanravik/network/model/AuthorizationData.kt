/*
 * Gson model of one authorization record. Every field is nullable and defaults to null, so a JSON
 * body that lacks a key leaves that field null. The two timestamp keys are camelCase in the JSON,
 * while all other keys are snake_case.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class AuthorizationData(
    @SerializedName("additional_visitor_no")
    val additionalVisitorNo: Int? = null,
    @SerializedName("authorization_status")
    val authorizationStatus: String? = null,
    @SerializedName("approved_by")
    val approvedBy: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("property_id")
    val propertyId: Int? = null,
    @SerializedName("unit_id")
    val unitId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("visitor_id")
    val visitorId: Int? = null,
    @SerializedName("logged_by")
    val loggedBy: Int? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null
)
