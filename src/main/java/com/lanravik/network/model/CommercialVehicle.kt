/*
 * Holds one commercial vehicle record that Gson fills from the JSON keys named in each
 * @SerializedName. Parcelize generates the Parcelable code, so the record can be passed between
 * Android components.
 */
package com.lanravik.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * field null.
 */
@Parcelize
data class CommercialVehicle(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("vehicle_image")
    val vehicleImage: String? = null,
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("out_time")
    val outTime: String? = null,
    @SerializedName("is_pre_authorized")
    val isPreAuthorized: Boolean? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("unit")
    val unit: Unit? = null,
    @SerializedName("unFormatDate")
    val unFormatDate: String? = null,
) : Parcelable {
    /**
     * The field order matches the constructor, so any field added to the constructor must also be
     * added here to show up in logs.
     */
    override fun toString(): String {
        return "CommercialVehicle(id=$id, vehicleImage=$vehicleImage, vehicleNumber=$vehicleNumber, type=$type, createdAt=$createdAt, outTime=$outTime, isPreAuthorized=$isPreAuthorized, category=$category, unit=$unit, unFormatDate=$unFormatDate)"
    }

}
