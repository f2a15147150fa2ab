/*
 * Looks up a visitor by mobile number, passing the request model straight to the api and getting a
 * Result back from the inherited executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.FindByMobileModel

// Visitor Search Request
class VisitorSearchRequest(val api: Api) : ApiSource() {

    suspend fun findVisitorByMobileNumber(request: FindByMobileModel.FindByMobileRequestModel)
            : Result<BaseResponse<FindByMobileModel.FindByMobileResponse>> = executeRequest {
        api.findVisitorByMobileNumber(request)
    }
}
