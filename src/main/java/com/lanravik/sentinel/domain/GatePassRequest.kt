/*
 * Fetches regular-visitor gate passes by passing both nullable ids unchanged to one Api call,
 * which the inherited executeRequest wraps into a Result.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.RegularVisitorModel

class GatePassRequest(private val api: Api) : ApiSource() {
    suspend fun regularGatePass(visitorLogId: String?, pageId: String?): Result<BaseResponse<RegularVisitorModel.Response>> {
        return executeRequest { api.getRegularVisitorGatePasses(visitorLogId, pageId) }
    }

}
