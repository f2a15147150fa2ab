/*
 * Response model for adding a vehicle, holding only the shared Status object.
 */
package com.lanravik.sentinel.module.vehiclelog.model

import com.lanravik.sentinel.module.base.network.Status

data class ResAddVehicle(
    val status: Status
)
