/*
 * Pairs the report counts with a status the presenter checks before using them.
 */
package com.lanravik.sentinel.module.sentinelReports.model

import com.lanravik.sentinel.module.base.network.Status

data class ModelReportsResponse(
    val status: Status,
    val data: ReportData
)
