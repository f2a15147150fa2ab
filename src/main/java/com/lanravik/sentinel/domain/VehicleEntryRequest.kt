/*
 * Sends a vehicle entry to the network Api inside the inherited executeRequest, so callers get a
 * Result instead of the raw response.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VehicleEntryModel

class VehicleEntryRequest(private val api: Api) : ApiSource() {

    /**
     * A null request is forwarded to the Api unchanged, with no check here.
     */
    suspend fun vehicleEntry(apiRequest: VehicleEntryModel.VehicleEntryRequest?): Result<BaseResponse<Any>> {

        return executeRequest {
            api.vehicleEntry(apiRequest)
        }

    }
}
