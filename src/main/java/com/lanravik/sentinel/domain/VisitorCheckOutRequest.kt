/*
 * Checks a visitor out through the network Api, wrapping the call in the inherited executeRequest
 * so the outcome comes back as a Result.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel

class VisitorCheckOutRequest(private val api: Api) : ApiSource() {

    /**
     * visitorType and notes may be null and are passed to the Api unchanged.
     */
    suspend fun visitorCheckOut(visitorLogId:Long,visitorType:String?, notes: String?): Result<BaseResponse<WithAndWithoutVehicleVisitorModel.Response>> {

        return executeRequest {
            api.visitorCheckOut(visitorLogId,visitorType, notes)
        }

    }
}
