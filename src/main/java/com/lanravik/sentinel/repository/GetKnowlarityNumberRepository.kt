/*
 * Forwards a call-masking request and wraps the reply with the inherited handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.CallMaskingModel
import com.lanravik.sentinel.domain.GetKnowlarityNumberRequest

class GetKnowlarityNumberRepository(private val request: GetKnowlarityNumberRequest) : BaseRepository() {
    /**
     * this.request selects the field, because the parameter shadows it.
     */
    suspend fun getKnowlarityNumber(request: CallMaskingModel.Request?) = handleResult(this.request.getKnowlarityNumber(request))
}
