/*
 * Fetches the regular visitor list via the inherited executeRequest, passing page id, phone number
 * and verification code through unchanged.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource

class RegularVisitorRequest(private val api: Api) : ApiSource() {

    suspend fun getRegularVisitorList(pageId: String?, phoneNumber: String?, verificationCode: String?) = executeRequest {
        api.getRegularVisitorList(pageId, phoneNumber, verificationCode)
    }
}
