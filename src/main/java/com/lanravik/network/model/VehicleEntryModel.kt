/*
 * Nests the request body for a vehicle entry; Gson writes VehicleEntryRequest with snake_case
 * keys, and here the vehicle type is a String, unlike the Int in VehicleEntry.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface VehicleEntryModel {

    data class VehicleEntryRequest(
        @SerializedName("vehicle_image") val vehicleImage: String? = null,
        @SerializedName("vehicle_number") val vehicleNumber: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("block_id") val blockId: Long? = null,
        @SerializedName("unit_id") val unitId: Long? = null,
        @SerializedName("category") val category: String? = null
    )
}
