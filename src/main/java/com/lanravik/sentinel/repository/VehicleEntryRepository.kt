/*
 * Sends a vehicle entry model through the domain request and returns an untyped BaseResponse<Any>
 * after the inherited handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VehicleEntryModel
import com.lanravik.sentinel.domain.VehicleEntryRequest

class VehicleEntryRepository(private val request: VehicleEntryRequest) : BaseRepository() {
    suspend fun vehicleEntry(request: VehicleEntryModel.VehicleEntryRequest?): BaseResponse<Any>? {
        return handleResult(this.request.vehicleEntry(request))
    }
}
