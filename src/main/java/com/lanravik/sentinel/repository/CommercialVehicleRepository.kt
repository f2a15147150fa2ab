package com.lanravik.sentinel.repository

import com.lanravik.sentinel.domain.CommercialVehicleRequest

class CommercialVehicleRepository(val request: CommercialVehicleRequest): BaseRepository() {
    /**
     * A null pageId is sent as the text "null", because Long?.toString() never returns null.
     */
    suspend fun commercialVehicleLog(
        pageId: Long?,
        vehicleNo: String?,
    ) = handleResult(
      request.commercialVehicleLog(
            pageId.toString(),
            vehicleNo,
        )
    )
}
