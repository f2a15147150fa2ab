/*
 * Sends a visitor code and regular visitor id to the Api for verification, wrapped by the
 * inherited executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource

class RegularVisitorVerifyRequest(private val api: Api) : ApiSource() {
    suspend fun verifyRegularVisitor(visitorCode: String?, regularVisitorId: String?) = executeRequest {
        api.verifyRegularVisitor(visitorCode, regularVisitorId)
    }
}
