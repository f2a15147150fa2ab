/*
 * Records entries for known and new visitors by forwarding each request to VisitorEntryRequest and
 * unwrapping the outcome with handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VisitorEntryModel
import com.lanravik.sentinel.domain.VisitorEntryRequest

class VisitorEntryRepository(
    private val visitorRequest: VisitorEntryRequest
) : BaseRepository() {

    /**
     * Null means failure, with the reason already posted to errorEvent; the nullable visitor goes
     * through unchecked.
     */
    suspend fun visitorEntryForExistingVisitor(visitor: VisitorEntryModel.RequestForExistingVisitor?): BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>? = handleResult(
        visitorRequest.visitorEntryForExistingVisitor(visitor))

    suspend fun visitorEntryForNewVisitor(visitor: VisitorEntryModel.RequestForNewVisitor?): BaseResponse<VisitorEntryModel.VisitorEntrySuccessResponse>? = handleResult(
        visitorRequest.visitorEntryForNewVisitor(visitor))

}
