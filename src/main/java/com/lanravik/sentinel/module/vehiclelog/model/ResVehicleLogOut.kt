/*
 * Response for a vehicle log-out call, carrying only its Status.
 */
package com.lanravik.sentinel.module.vehiclelog.model

import com.lanravik.sentinel.module.base.network.Status

class ResVehicleLogOut (

    val status: Status,
)
