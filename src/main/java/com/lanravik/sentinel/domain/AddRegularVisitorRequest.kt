/*
 * Exposes the regular-visitor Api calls as suspend functions: adding, listing, finding by mobile,
 * editing, loading service categories and verifying or resending an OTP. Each one runs its Api
 * call inside the executeRequest block inherited from ApiSource and forwards its arguments, nulls
 * included, without checking them.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.network.model.RegularVisitorEditModel

class AddRegularVisitorRequest(private val api: Api) : ApiSource() {

    suspend fun addRegularVisitor(req: AddRegularVisitorModel.AddRegularVisitorRequest?) = executeRequest {
        api.addRegularVisitor(req)
    }

    /**
     * Both phoneNumber and page are nullable Strings and pass through as they are; page is not
     * parsed or bounded here.
     */
    suspend fun getAllRegularVisitor(
        phoneNumber: String?,
        page: String?,
    ) = executeRequest {
        api.getAllRegularVisitor(phoneNumber, page)
    }

    suspend fun findByMobile(
        req: AddRegularVisitorModel.FindByMobileRequest?
    ) = executeRequest {
        api.findByMobile(req)
    }

    /**
     * Takes a different request type from addRegularVisitor and calls its own Api method.
     */
    suspend fun addRegularExistingVisitor(req: AddRegularVisitorModel.AddRegularVisitorExistingRequest?) =
        executeRequest {
            api.addRegularExistingVisitor(req)
        }

    suspend fun regularVisitorEdit(req: RegularVisitorEditModel?) = executeRequest {
        api.regularVisitorEdit(req)
    }

    suspend fun getAllServiceCategory() = executeRequest {
        api.getAllServiceCategory()
    }

    suspend fun otpVerify(req: AddRegularVisitorModel.OtpVerifyRequest?) = executeRequest {
        api.otpVerify(req)
    }

    /**
     * Forwards phoneNumber and token to Api in that order.
     */
    suspend fun resendOtp(
        phoneNumber: String?,
        token: String?
    ) = executeRequest {
        api.resendOtp(phoneNumber, token)
    }
}
