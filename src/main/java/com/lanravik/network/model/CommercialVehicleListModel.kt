/*
 * Wraps a paged vehicle list response. results holds the rows and count, cursors holds the paging
 * state, and parkingDetails is read from the capitalised ParkingDetails key.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface CommercialVehicleListModel {
    data class Response(
        @SerializedName("results") val results: CommercialVehicleResult? = null,
        @SerializedName("cursors") val cursors: Cursors? = null,
        @SerializedName("ParkingDetails") val parkingDetails: ParkingDetails? = null
    ) {
        override fun toString(): String {
            return "Response(results=$results, cursors=$cursors, parkingDetails=$parkingDetails)"
        }
    }

}
