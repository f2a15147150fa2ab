/*
 * Adds and removes a regular visitor's unit associations through RegularVisitorDetailsRequest,
 * returning each result through the inherited handleResult as an untyped BaseResponse<Any>.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.UnitAssociationAdd
import com.lanravik.sentinel.domain.RegularVisitorDetailsRequest

class RegularVisitorDetailsRepository(private val regularVisitorDetailsRequest: RegularVisitorDetailsRequest) :
    BaseRepository() {

    suspend fun addUnit(unitAssociationAdd: UnitAssociationAdd, visitorId: String): BaseResponse<Any>? {
        return handleResult(regularVisitorDetailsRequest.addUnit(unitAssociationAdd,visitorId))
    }

    /**
     * Both ids are non-null Strings here and are forwarded in the same order.
     */
    suspend fun removeUnit(id: String, visitorId: String): BaseResponse<Any>? {
        return handleResult(regularVisitorDetailsRequest.removeUnit(id, visitorId))
    }
}
