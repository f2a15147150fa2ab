/*
 * Wraps the OTP calls and the visitor-information edit, each forwarded to
 * VisitorInformationChangeRequest and unwrapped by handleResult into a payload or null.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VisitorInformationChange
import com.lanravik.sentinel.domain.VisitorInformationChangeRequest

class VisitorInformationChangeRepository(
    private val apiRequest: VisitorInformationChangeRequest
) : BaseRepository() {

    /**
     * Unlike otpSend, this passes raw values rather than a request body, and type may be null.
     */
    suspend fun otpResend(mobileNumber: String, type: String?): BaseResponse<VisitorInformationChange.Response>? = handleResult(
        apiRequest.otpResend(mobileNumber, type))

    suspend fun otpSend(mobileNumber: String): BaseResponse<VisitorInformationChange.Response>? = handleResult(
        apiRequest.otpSend(VisitorInformationChange.OtpRequest(mobileNumber)))

    /**
     * The mobile number and OTP are packed into an OtpVerifyRequest; a null return means the call
     * did not succeed and errorEvent carries the reason.
     */
    suspend fun verifyOtp(mobileNumber: String, otp: Int): BaseResponse<VisitorInformationChange.Response>? = handleResult(
        apiRequest.verifyOtp(VisitorInformationChange.OtpVerifyRequest(mobileNumber, otp)))

    suspend fun visitorInfoEdit(request: VisitorInformationChange.InformationEditRequest): BaseResponse<VisitorInformationChange.Response>? =
        handleResult(apiRequest.visitorInfoEdit(request))
}
