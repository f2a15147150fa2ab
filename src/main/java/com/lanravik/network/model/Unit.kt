/*
 * Describes a unit as Gson reads it, mapping snake_case JSON keys to camelCase properties and
 * nesting its block, users and parking spaces. Every field is nullable, and Parcelize lets the
 * whole object travel in a Parcel.
 */
package com.lanravik.network.model

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Unit(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("unit_no") val unitNumber: String? = null,
    @SerializedName("filled") val filled: Int? = null,
    @SerializedName("lockdown_status") val lockdownStatus: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("notification_status") val notificationStatus: Int? = null,
    @SerializedName("approval_status") val approvalStatus: Int? = null,
    @SerializedName("occupancy_status") val occupancyStatus: String? = null,
    @SerializedName("occupancy_count") val occupancyCount: Long? = null,
    @SerializedName("block_id") val blockId: Long? = null,
    @SerializedName("block") val block: Block? = null,
    @SerializedName("block_name") val blockName: String? = null,
    @SerializedName("user") val user: Visitor? = null,
    @SerializedName("users") val users: List<Visitor>? = null,
    @SerializedName("parking_spaces") val parkingSpaces: List<FindParkingModel.ParkingSpaces>? = null,
) : Parcelable {
    /**
     * Joins the block name and unit number around " - ". A null part prints as the text null, so
     * blockName "A" with no unitNumber gives "A - null". trim removes only outer whitespace.
     */
    override fun toString(): String = "$blockName - $unitNumber".trim()
}
