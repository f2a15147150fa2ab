/*
 * Forwards a resident search model to the domain request and returns what the inherited
 * handleResult gives back.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.ResidentSearchModel
import com.lanravik.sentinel.domain.ResidentSearchRequest

class ResidentSearchRepository(private val request: ResidentSearchRequest) :
    BaseRepository() {
    suspend fun residentSearch(request: ResidentSearchModel.ResidentSearchRequest?): BaseResponse<ResidentSearchModel.ResidentSearchResponse>? {
        // The parameter shadows the field, so this.request is needed to reach the domain object.
        return handleResult(this.request.residentSearch(request))
    }
}
