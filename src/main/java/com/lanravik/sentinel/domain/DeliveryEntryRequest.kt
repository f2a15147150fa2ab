/*
 * Submits delivery visitor entries through Api, with one method for visitors already on record and
 * one for new visitors; both return the same success response type wrapped in Result.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VisitorEntryModel

class DeliveryEntryRequest(private val api: Api) : ApiSource() {

    /**
     * The request object goes to Api untouched, even when it is null.
     */
    suspend fun deliveryVisitorEntryExistingAdd(
        request: VisitorEntryModel.RequestForExistingVisitor?
    ): Result<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>> = executeRequest {
        api.deliveryVisitorEntryExistingAdd(request)
    }

    suspend fun deliveryVisitorEntryNewAdd(
        request: VisitorEntryModel.RequestForNewVisitor?
    ): Result<BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>> = executeRequest {
        api.deliveryVisitorEntryNewAdd(request)
    }
}
