/*
 * Forwards a regular-visitor check-in to RegularVisitorCheckInRequest and returns the inherited
 * handleResult's output.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.RegularVisitorModel
import com.lanravik.sentinel.domain.RegularVisitorCheckInRequest

class RegularVisitorCheckInRepository( private val regularVisitorCheckInRequest: RegularVisitorCheckInRequest) : BaseRepository() {

    /**
     * Both nullable ids are passed on unchecked; nothing here validates them.
     */
    suspend fun regularVisitorCheckIn(visitorId: String?, unitId: String?): BaseResponse<RegularVisitorModel.Response>? {
        return handleResult(regularVisitorCheckInRequest.regularVisitorCheckIn(visitorId, unitId))
    }
}
