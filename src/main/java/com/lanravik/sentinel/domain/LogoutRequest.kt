/*
 * Logs out by sending the request model to the Api through the inherited executeRequest; the
 * response body carries only a Status.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.LogoutModel
import com.lanravik.network.model.Status

class LogoutRequest(val api: Api) : ApiSource() {
    suspend fun logout(request: LogoutModel.LogoutRequest): Result<BaseResponse<Status>> {
        return executeRequest { api.logout(request) }
    }
}
