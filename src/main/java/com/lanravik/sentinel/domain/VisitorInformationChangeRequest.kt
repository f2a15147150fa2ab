/*
 * Wraps four Api calls for changing a visitor's information in the inherited executeRequest, each
 * returning a Result of the same response type. The class holds no state beyond the Api, so it
 * enforces no order among sending, resending and verifying an OTP and editing the information.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.VisitorInformationChange

class VisitorInformationChangeRequest(private val api: Api) : ApiSource() {

    suspend fun otpSend(
        request: VisitorInformationChange.OtpRequest
    ): Result<BaseResponse<VisitorInformationChange.Response>> {

        return executeRequest {
            api.otpSend(request)
        }

    }

    /**
     * Unlike the other methods, this takes the phone number and an optional token directly instead
     * of a request model, and a null token is passed through unchanged.
     */
    suspend fun otpResend(
       phoneNumber:String,token:String?
    ): Result<BaseResponse<VisitorInformationChange.Response>> {

        return executeRequest {
            api.otpResend(phoneNumber, token)
        }

    }

    suspend fun verifyOtp(
        request: VisitorInformationChange.OtpVerifyRequest
    ): Result<BaseResponse<VisitorInformationChange.Response>> {

        return executeRequest {
            api.verifyOtp(request)
        }

    }

    suspend fun visitorInfoEdit(
        editRequest: VisitorInformationChange.InformationEditRequest
    ): Result<BaseResponse<VisitorInformationChange.Response>> {

        return executeRequest {
            api.visitorInfoEdit(editRequest)
        }

    }

}
