/*
 * Holds the start and end times of the sentinel alert as strings.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

data class AlertConfig(
    val alert_start_time: String,
    val alert_end_time: String
)
