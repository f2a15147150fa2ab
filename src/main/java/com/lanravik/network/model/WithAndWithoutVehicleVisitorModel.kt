/*
 * Gson-mapped response and request shapes for visitor lookups, grouped under one interface.
 * Response nests a Result, holding a total count and VisitorDetails rows, beside paging cursors.
 * SearchField carries the phone or vehicle number filter, and GetVisitorUnitAssociationResponse
 * pairs one visitor with its unit links.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface WithAndWithoutVehicleVisitorModel {

    data class Response(
        @SerializedName("results")
        val results: Result? = null,
        @SerializedName("cursors")
        val cursors: Cursors?
    )

    data class Result(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("rows")
        val rows: List<VisitorDetails>? = emptyList(),
    )

    /**
     * Both filters default to null, and Gson leaves null fields out by default, so either filter
     * can be sent alone.
     */
    data class SearchField(
        @SerializedName("phone_number")
        val phoneNumber: String? = null,
        @SerializedName("vehicle_no")
        val vehicleNo: String? = null,
    )

    data class GetVisitorUnitAssociationResponse(
        @SerializedName("visitor_details")
        val visitorDetails: VisitorDetails? = null,
        @SerializedName("visitor_unit_details")
        val visitorUnitDetails: List<VisitorUnitDetails>? = emptyList(),
    )

    data class VisitorUnitDetails(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("unit")
        val unit: Unit? = null
    )

}
