/*
 * Describes a unit with its floor, status strings, two integer flags and the block it belongs to,
 * read from JSON by Gson.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import com.google.gson.annotations.SerializedName

data class VisitorUnit(
    @SerializedName("unit_no")
     val unit_no: String,
    @SerializedName("lockdown_status")
    val lockdown_status: String,
    @SerializedName("floor")
    val floor: String,
    @SerializedName("have_tenant")
    val have_tenant: Int,
    @SerializedName("occupancy_status")
    val occupancy_status: String,
    @SerializedName("notification_status")
    val notification_status: Int,
    val block: VisitorInsideBlock
 )
