/*
 * Verifies a guest OTP by passing the request unchanged to the Api inside the inherited
 * executeRequest, whose Result is returned to the suspend caller.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.GuestListModel

class GuestOtpVerificationRequest(val api: Api) : ApiSource() {
    suspend fun guestOtpVerify(request: GuestListModel.OtpVerificationRequest): Result<BaseResponse<GuestListModel.GuestOtpVerificationResponse>> {
        return executeRequest { api.guestOtpVerification(request) }
    }
}
