/*
 * Checks in a regular visitor by visitor code with optional notes, through the inherited
 * executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.RegularVisitorModel

class RegularVisitorCheckInRequest(val api: Api) : ApiSource() {
    suspend fun regularVisitorCheckIn(
        visitorCode: String?,
        notes: String?
    ): Result<BaseResponse<RegularVisitorModel.Response>> {
        // Both arguments may be null and reach the Api unchanged, with no check here.
        return executeRequest { api.regularVisitorCheckIn(visitorCode, notes) }
    }
}
