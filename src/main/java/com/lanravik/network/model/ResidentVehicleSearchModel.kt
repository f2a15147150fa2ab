/*
 * Wraps one Gson-mapped response holding a user, a unit list, parking spaces under "results" and a
 * user list; any missing key leaves its field null.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface ResidentVehicleSearchModel {

    data class Response(
        @SerializedName("user")
        val user: User? = null,

        @SerializedName("unit")
        val unitList: List<Unit>? = null,

        @SerializedName("results")
        val parkingList: List<FindParkingModel.ParkingSpaces>? = null,

        @SerializedName("user_list")
        val userList: List<User>? = null,
    )

}
