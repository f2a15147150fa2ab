/*
 * Holds one unit's id, number, approval status, and lockdown and occupancy states.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

data class UnitUiModel(
    val id: Int,
    val unit_no: String,
    val approval_status: Int,
    val lockdown_status: String,
    val occupancy_status: String
)
