/*
 * Exposes one filtered resident vehicle search and three parameterless lookups, for units, parking
 * and users, all over one domain request object. Each result passes through the inherited
 * handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.ResidentVehicleSearchModel
import com.lanravik.network.model.UnitListModel
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.domain.ResidentVehicleRequest

/**
 * db is a plain constructor parameter, not a property, so no method in this class can read it.
 */
class ResidentVehicleRepository(
    private val domainRequest: ResidentVehicleRequest,
    db: DatabaseService
) : BaseRepository() {
    suspend fun getAllUnitList(): BaseResponse<UnitListModel.Response>? {
        return handleResult(domainRequest.getAllUnitList())
    }

    suspend fun getParkingList(): BaseResponse<ResidentVehicleSearchModel.Response>? {
        return handleResult(domainRequest.parkingList())
    }

    suspend fun getUserList(): BaseResponse<ResidentVehicleSearchModel.Response>? {
        return handleResult(domainRequest.getUserList())
    }

    /**
     * All four filters are nullable and are forwarded in the same order they are received.
     */
    suspend fun searchResidentVehicle(
        userId: Long?,
        searchKeyword: String?,
        societyId: Long?,
        towerId: Long?
    ): BaseResponse<ResidentVehicleSearchModel.Response>? {
        return handleResult(
            domainRequest.searchResidentVehicle(
                userId,
                searchKeyword,
                societyId,
                towerId
            )
        )
    }
}
