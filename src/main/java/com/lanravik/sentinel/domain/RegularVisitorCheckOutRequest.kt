/*
 * Checks out a regular visitor by numeric log id with optional notes, returning the same response
 * type as check-in.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.RegularVisitorModel

class RegularVisitorCheckOutRequest(val api: Api) : ApiSource() {
    suspend fun regularVisitorCheckOut(
        visitorLogId: Long?,
        notes: String?
    ): Result<BaseResponse<RegularVisitorModel.Response>> {
        // A null visitorLogId is not rejected here and goes to the Api as is.
        return executeRequest { api.regularVisitorCheckOut(visitorLogId, notes) }
    }
}
