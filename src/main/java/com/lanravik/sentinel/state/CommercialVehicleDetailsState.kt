/*
 * Holds three nullable text fields for a commercial vehicle; relieveTime defaults to "0".
 */
package com.lanravik.sentinel.state

data class CommercialVehicleDetailsState(
    val vehicleCharges: String? = "",
    val relieveTime: String? = "0",
    val totalTime: String? = "",
)
