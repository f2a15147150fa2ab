/*
 * Holds one unit record read by Gson: id, unit_no, area, floor and phone_number use explicit JSON
 * keys, while block and unit_occupancy are matched by their property names.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.google.gson.annotations.SerializedName

data class Unit(
    @SerializedName("id")
    val id: String,
    @SerializedName("unit_no")
    val unit_no: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("floor")
    val floor: String,
    @SerializedName("phone_number")
    val phone_number: String,
    val block: PendingVisitorBlock,
    val unit_occupancy: ArrayList<UnitOccupancyPending>
)
