/*
 * Pairs a total count with one page of vehicles, and reads the JSON key rows into guestList.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class CommercialVehicleResult(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("rows") val guestList: List<CommercialVehicle>? = null
) {
    override fun toString(): String {
        return "CommercialVehicleResult(count=$count, guestList=$guestList)"
    }
}
