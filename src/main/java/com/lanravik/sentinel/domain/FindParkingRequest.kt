/*
 * Handles parking lookups by vehicle number and wrong-parking alerts, each as a single Api call
 * run through executeRequest to yield a Result.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.FindParkingModel

class FindParkingRequest(private val api: Api) : ApiSource() {
    suspend fun findParking(vehicleNo: String?): Result<BaseResponse<FindParkingModel.Response>> = executeRequest {
        api.findParking(vehicleNo)
    }

    /**
     * The alert's response payload is typed Any, so callers must cast it or ignore it.
     */
    suspend fun wrongParkingAlert(
        req: FindParkingModel.WrongParkingAlertRequest?
    ): Result<BaseResponse<Any>> = executeRequest {
        api.wrongParkingAlert(req)
    }
}
