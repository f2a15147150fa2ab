/*
 * Lists guard approvals page by page and sends authorization updates; each method forwards its
 * arguments to one Api call wrapped by the inherited executeRequest.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.GuardApprovalModel

class GuardApprovalListRequest(private val api: Api) : ApiSource() {
    suspend fun getGuardApprovalList(
        page: Int?,
        phoneNumber: String?
    ): Result<BaseResponse<GuardApprovalModel.Response>> {
        // The third Api argument is always null here, so only page and phoneNumber vary between
        // calls.
        return executeRequest { api.getGuardApprovalList(page, phoneNumber,null) }
    }

    suspend fun authorizationUpdate(req: GuardApprovalModel.AuthorizationUpdateRequestModel?): Result<BaseResponse<GuardApprovalModel.AuthorizationUpdateResponseModel>> {
        return executeRequest { api.authorizationUpdate(req) }
    }

}
