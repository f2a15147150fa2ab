/*
 * Fetches the visitors currently inside, one page at a time, and the unit association of a single
 * visitor log, each run through the inherited executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.WithAndWithoutVehicleVisitorModel

class InsideVisitorListRequest(val api: Api) : ApiSource() {

    suspend fun getInsideVisitorList(
        page: Int,
        body: WithAndWithoutVehicleVisitorModel.SearchField
    ): Result<BaseResponse<WithAndWithoutVehicleVisitorModel.Response>> {
        // The page number and search filter reach the Api unchanged, with no bounds or emptiness
        // check here.
        return executeRequest { api.getAllInsideVisitor(page, body) }
    }

    suspend fun getVisitorUnitAssociation(
        visitorLogId: String?
    ): Result<BaseResponse<WithAndWithoutVehicleVisitorModel.GetVisitorUnitAssociationResponse>> {
        // A null visitorLogId is not rejected here and goes to the Api as is.
        return executeRequest { api.getVisitorUnitAssociation(visitorLogId) }
    }
}
