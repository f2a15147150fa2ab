/*
 * Gson shape for a daily report response made of seven counts covering visitors, deliveries,
 * guests and vehicles, each read from its own snake_case JSON key.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

interface OtherReportsModel {

    /**
     * Every count defaults to null, so a key absent from the JSON stays null rather than zero, and
     * any sum over these fields needs a null check first.
     */
    data class DailyReportsResponse(
        @SerializedName(value = "total_visitor_count") val totalVisitorCount: Int? = null,
        @SerializedName(value = "normal_visitor_count") val normalVisitorCount: Int? = null,
        @SerializedName(value = "regular_visitor_count") val regularVisitorCount: Int? = null,
        @SerializedName(value = "deliveries_count") val deliveriesCount: Int? = null,
        @SerializedName(value = "guest_count") val guestCount: Int? = null,
        @SerializedName(value = "commercial_vehicle_count") val commercialVehicleCount: Int? = null,
        @SerializedName(value = "visitor_vehicle_count") val visitorVehicleCount: Int? = null,
    )
}
