/*
 * Groups four nullable Int errors for vehicle entry, all null by default.
 */
package com.lanravik.sentinel.state

data class VehicleEntryErrorState(
    val vehicleTypeError: Int? = null,
    val vehicleNumber: Int? = null,
    val noImageError: Int? = null,
    val cabNoSelectError: Int? = null,
): UiState
