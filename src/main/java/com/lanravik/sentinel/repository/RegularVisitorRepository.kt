/*
 * Wraps two injected domain request objects, one for listing regular visitors and one for
 * verifying them. Each call's result passes through the inherited handleResult before it is
 * returned as a nullable BaseResponse.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.RegularVisitorModel
import com.lanravik.sentinel.domain.RegularVisitorRequest
import com.lanravik.sentinel.domain.RegularVisitorVerifyRequest

class RegularVisitorRepository(private val requestForVisitorList: RegularVisitorRequest,
    private val requestForVisitorVerification: RegularVisitorVerifyRequest) : BaseRepository() {

    /**
     * Both lookup values may be null, and the token is forwarded unchanged.
     */
    suspend fun getRegularVisitorList(
        visitorId: Long?,
        visitorMobile: String?,
        token: String?
    ): BaseResponse<RegularVisitorModel.Response>? {
        // visitorId goes through a safe-call toString(), so a null id reaches the request as null,
        // not as the text "null".
        return handleResult(
            requestForVisitorList.getRegularVisitorList(
                visitorId?.toString(),
                visitorMobile,
                token
            )
        )
    }

    /**
     * The request arrives as a raw String rather than a model and is handed to the verifier as is.
     * The result has the same response type as the list call.
     */
    suspend fun verifyRegularVisitor(
        token: String?,
        request: String?
    ): BaseResponse<RegularVisitorModel.Response>? {
        return handleResult(requestForVisitorVerification.verifyRegularVisitor(token, request))
    }
}
