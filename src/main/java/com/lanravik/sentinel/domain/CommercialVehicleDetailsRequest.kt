/*
 * Exposes vehicle check-out and parking-charge lookups as suspend functions, both keyed by the
 * same nullable vehicleLogId and each run through ApiSource's executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource

class CommercialVehicleDetailsRequest(private val api: Api) : ApiSource() {

    suspend fun vehicleCheckOut(vehicleLogId: Long?) = executeRequest {
        api.vehicleCheckOut(vehicleLogId)
    }

    suspend fun getParkingCharges(vehicleLogId: Long?) = executeRequest {
        api.getParkingCharges(vehicleLogId)
    }
}
