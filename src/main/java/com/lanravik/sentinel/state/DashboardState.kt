/*
 * Carries five dashboard counts as nullable strings rather than numbers, and implements UiState.
 */
package com.lanravik.sentinel.state

data class DashboardState(
    val insideVisitorCount: String? = "",
    val guardApprovalCount: String? = "",
    val regularVisitorsInsideCount: String? = "",
    val commercialVehicleCount: String? = "",
    val preApprovalCount: String? = ""
) : UiState
