/*
 * Fetches a regular gate pass for a visitor log and page through GatePassRequest, returning the
 * handleResult output.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.RegularVisitorModel
import com.lanravik.sentinel.domain.GatePassRequest

class GatePassRepository (private val request: GatePassRequest) : BaseRepository() {
    /**
     * Both ids are turned into strings first, and Kotlin renders a null Long as the text "null".
     */
    suspend fun gatePass(visitorLogId: Long?, pageId: Long?): BaseResponse<RegularVisitorModel.Response>? = handleResult(
        request.regularGatePass(visitorLogId.toString(),pageId.toString())
    )
}
