/*
 * Looks up a visitor by mobile number by wrapping the number in a request model, returning the
 * response, or null after the error is posted through BaseRepository.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.FindByMobileModel
import com.lanravik.sentinel.domain.VisitorSearchRequest

class VisitorSearchRepository(
    private val visitorRequest: VisitorSearchRequest
) : BaseRepository() {

    suspend fun findVisitorByMobileNumber(mobileNumber: String): BaseResponse<FindByMobileModel.FindByMobileResponse>? = handleResult(
        visitorRequest.findVisitorByMobileNumber(FindByMobileModel.FindByMobileRequestModel(mobileNumber)))
}
