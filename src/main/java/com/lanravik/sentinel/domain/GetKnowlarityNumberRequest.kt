/*
 * Requests a call-masking number: the nullable request model goes unchanged to one Api call, and
 * the inherited executeRequest wraps the outcome in a Result.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.CallMaskingModel

class GetKnowlarityNumberRequest(private val api: Api) : ApiSource() {
    suspend fun getKnowlarityNumber(req : CallMaskingModel.Request?): Result<BaseResponse<CallMaskingModel.Response>> {
        return executeRequest { api.getKnowlarityNumber(req) }
    }

}
