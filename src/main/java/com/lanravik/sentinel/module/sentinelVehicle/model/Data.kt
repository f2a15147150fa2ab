/*
 * Wraps the vehicle_log page held in CommercialLogResponse's data field.
 */
package com.lanravik.sentinel.module.sentinelVehicle.model

data class Data(
    val vehicle_log: CommercialVehicleLog
)
