/*
 * Gson-mapped shapes for a vehicle log response: the top-level response wraps a Result, whose
 * count and list of Row entries describe logged vehicles, alongside a cursors object.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

/**
 * Declares no members of its own and only groups the nested classes, which are referenced as
 * VehicleModel.Row and so on.
 */
interface VehicleModel {
    data class VehicleLogsByGuardResponse(
        @SerializedName("results")
        val result: Result? = null,
        @SerializedName("cursors")
        val cursors: Cursors? = null
    )

    /**
     * Every property is nullable and defaults to null, so a key absent from the JSON leaves that
     * field null; date values stay strings and are not parsed here.
     */
    data class Row(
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
        @SerializedName("category")
        val category: String? = null,
        @SerializedName("out_time")
        val outTime: String? = null,
        @SerializedName("unit")
        val unit: Unit? = null,
        @SerializedName("unFormatDate")
        val unFormatDate: String? = null
    )

    /**
     * Nothing here checks that count matches the size of rows.
     */
    data class Result(
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("rows")
        val rows: List<Row>? = null
    )
}
