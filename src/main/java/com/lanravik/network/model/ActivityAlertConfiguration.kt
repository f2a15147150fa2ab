/*
 * Gson model holding an alert's start and end times as nullable strings.
 */
package com.lanravik.network.model

import com.google.gson.annotations.SerializedName

data class ActivityAlertConfiguration(
    @SerializedName("alert_start_time")
    val alertStartTime: String?,
    @SerializedName("alert_end_time")
    val alertEndTime: String?,
)
