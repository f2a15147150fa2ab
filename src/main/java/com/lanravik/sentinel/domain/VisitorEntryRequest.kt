/*
 * Records a visitor entry through the network Api, with one method for the existing-visitor
 * request model and one for the new-visitor model. Both wrap the call in the inherited
 * executeRequest and return the same success-response type.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VisitorEntryModel

class VisitorEntryRequest(private val api: Api) : ApiSource() {

    suspend fun visitorEntryForExistingVisitor(
        request: VisitorEntryModel.RequestForExistingVisitor?
    ): Result<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>> {

        return executeRequest {
            api.visitorEntryForExistingVisitor(request)
        }
    }

    /**
     * Differs from the method above only in its request model and Api endpoint, and a null request
     * is likewise forwarded unchanged.
     */
    suspend fun visitorEntryForNewVisitor(
        request: VisitorEntryModel.RequestForNewVisitor?
    ): Result<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>> {

        return executeRequest {
            api.visitorEntryForNewVisitor(request)
        }
    }


}
