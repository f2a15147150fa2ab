/*
 * Dashboard response body: a shared Status plus the dashboard Data payload.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

import com.lanravik.sentinel.module.base.network.Status

data class DashboardResponse(
    val status: Status,
    val data: Data
)
