/*
 * Forwards a regular-visitor check-out to RegularVisitorCheckOutRequest through the inherited
 * handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.RegularVisitorModel
import com.lanravik.sentinel.domain.RegularVisitorCheckOutRequest

class RegularVisitorCheckOutRepository(private val regularVisitorCheckOutRequest: RegularVisitorCheckOutRequest) :
    BaseRepository() {

    /**
     * The first id is a Long?, not a String? as in check-in, and both ids are passed on unchecked.
     */
    suspend fun regularVisitorCheckOut(id: Long?, unitId: String?): BaseResponse<RegularVisitorModel.Response>? {
        return handleResult(regularVisitorCheckOutRequest.regularVisitorCheckOut(id, unitId))
    }
}
