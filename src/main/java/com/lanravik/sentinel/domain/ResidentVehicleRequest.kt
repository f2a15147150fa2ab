package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource

class ResidentVehicleRequest(private val api: Api) : ApiSource() {

    suspend fun getAllUnitList() = executeRequest { api.getAllUnitList() }

    suspend fun getUserList() = executeRequest { api.getUserList() }

    suspend fun parkingList() = executeRequest { api.getParkingList() }

    /**
     * Null unit, user or parking ids and a null vehicleNo are forwarded as null.
     */
    suspend fun searchResidentVehicle(unitId: Long?, vehicleNo: String?, userId: Long?, parkingId: Long?) = executeRequest {
        api.searchResidentVehicle(unitId, vehicleNo, userId, parkingId)
    }
}
