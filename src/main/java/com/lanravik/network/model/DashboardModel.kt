/*
 * Groups the dashboard reply model under one interface, which serves only as a namespace for the
 * nested Response type.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

/**
 * Declares no members of its own; Api.getDashboardData decodes its reply into the nested Response.
 */
interface DashboardModel {

    /**
     * The dashboard counters; a key missing from the reply stays null.
     */
    data class Response(
        @SerializedName("inside_visitor_count")
        val insideVisitorCount: Int? = null,
        @SerializedName("guard_approval_count")
        val guardApprovalCount: Int? = null,
        @SerializedName("regular_visitors_inside_count")
        val regularVisitorsInsideCount: Int? = null,
        @SerializedName("commercial_vehicle_count")
        val commercialVehicleCount: Int? = null,
        @SerializedName("pre_approval_count")
        val preApprovalCount: Int? = null
    )
}
