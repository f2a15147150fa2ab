/*
 * Wraps parking lookups by keyword and wrong-parking alerts. Each suspend method delegates to
 * FindParkingRequest and passes the outcome through handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.FindParkingModel
import com.lanravik.sentinel.domain.FindParkingRequest

class FindParkingRepository(private val request: FindParkingRequest) : BaseRepository() {

    suspend fun findParking(keyword: String): BaseResponse<FindParkingModel.Response>? = handleResult(
        request.findParking(keyword)
    )

    /**
     * The payload type is Any, so callers get no typed body back from an alert.
     */
    suspend fun wrongParkingAlert(alertRequest: FindParkingModel.WrongParkingAlertRequest): BaseResponse<Any>? = handleResult(
        request.wrongParkingAlert(alertRequest)
    )
}
