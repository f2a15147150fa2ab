/*
 * Wraps the commercial vehicle log call on Api so callers get a Result of the typed BaseResponse
 * instead of calling Api directly.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.CommercialVehicleListModel

class CommercialVehicleRequest(private val api: Api) : ApiSource() {
    /**
     * pageId and vehicleNo may both be null and are forwarded to Api unchanged.
     */
    suspend fun commercialVehicleLog(
        pageId: String?,
        vehicleNo: String?
    ): Result<BaseResponse<CommercialVehicleListModel.Response>> =
        executeRequest { api.commercialVehicleLog(pageId, vehicleNo) }
}
