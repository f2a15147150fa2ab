/*
 * Wraps InsideVisitorListRequest for inside-visitor pages and a visitor's unit associations,
 * returning each request's result through the inherited handleResult as a nullable BaseResponse.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel
import com.lanravik.sentinel.domain.InsideVisitorListRequest

class InsideVisitorListRepository(private val visitorListRequest: InsideVisitorListRequest) :
    BaseRepository() {

    /**
     * pageNumber and searchField go to the request unchanged, so any paging or filtering happens
     * there.
     */
    suspend fun getAllInsideVisitor(
        pageNumber: Int,
        searchField: WithAndWithoutVehicleVisitorModel.SearchField
    ): BaseResponse<WithAndWithoutVehicleVisitorModel.Response>? {
        return handleResult(visitorListRequest.getInsideVisitorList(pageNumber, searchField))
    }

    suspend fun getVisitorUnitAssociation(visitorId: String?): BaseResponse<WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse>? {
        return handleResult(visitorListRequest.getVisitorUnitAssociation(visitorId))
    }

}
