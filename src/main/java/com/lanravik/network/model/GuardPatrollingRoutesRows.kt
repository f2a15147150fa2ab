/*
 * One patrolling route from the rows list of GuardPatrollingRoutesData, also named PatrolData;
 * every field is nullable and stays null when its key is missing.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class GuardPatrollingRoutesRows(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("route_name")
    val routeName: String? = null,
    @SerializedName("expected_patrol_duration")
    val expectedPatrolDuration: String? = null,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("stop_time")
    val stopTime: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null
)
