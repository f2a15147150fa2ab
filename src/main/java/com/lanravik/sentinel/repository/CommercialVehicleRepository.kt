package com.lanravik.sentinel.repository

import com.lanravik.sentinel.domain.CommercialVehicleRequest

class CommercialVehicleRepository(val request: CommercialVehicleRequest): BaseRepository() {
    /**
     * A null vehicleId is sent as the text "null", because Long?.toString() never returns null.
     */
    suspend fun commercialVehicleLog(
        vehicleId: Long?,
        vehicleNo: String,
    ) = handleResult(
      request.commercialVehicleLog(
            vehicleId.toString(),
            vehicleNo,
        )
    )
}
