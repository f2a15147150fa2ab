/*
 * Holds one regular visitor log entry decoded by Gson from snake_case keys. Every field is
 * nullable and defaults to null, so partial payloads still parse, and Parcelize lets an entry be
 * passed between Android components.
 */
package com.lanravik.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegularVisitorRow(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("in_time")
    val inTime: String? = null,

    @SerializedName("out_time")
    val outTime: String? = null,

    @SerializedName("purpose")
    val purpose: String? = null,

    @SerializedName("notes")
    val notes: String? = null,

    @SerializedName("visited_flat_count")
    val visitedFlatCount: Int? = null,

    @SerializedName("visitor")
    val visitor: Visitor? = null,

    @SerializedName("category")
    val category: RegularVisitorCategory? = null,

    @SerializedName("property_id")
    val propertyId: Long? = null

) : Parcelable
