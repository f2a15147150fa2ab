/*
 * Checks a visitor out by forwarding the id, token and visitor number to the domain request,
 * returning the inherited handleResult output.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.sentinel.domain.VisitorCheckOutRequest

class VisitorCheckOutRepository(private val apiRequest: VisitorCheckOutRequest) : BaseRepository() {
    /**
     * id is a non-null Long, while token and visitorNumber may be null.
     */
    suspend fun visitorCheckOut(id: Long, token: String?, visitorNumber: String?): BaseResponse<WithAndWithoutVehicleVisitorModel.Response>?{
        return handleResult(apiRequest.visitorCheckOut(id, token, visitorNumber))
    }
}
