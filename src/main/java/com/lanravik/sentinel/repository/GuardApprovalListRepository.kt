package com.lanravik.sentinel.repository

import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.sentinel.domain.GuardApprovalListRequest

class GuardApprovalListRepository(private val request: GuardApprovalListRequest) : BaseRepository() {
    suspend fun authorizationUpdate(
        requestModel: GuardApprovalModel.AuthorizationUpdateRequestModel?
    ) = handleResult(request.authorizationUpdate(requestModel))

    /**
     * Both sacid and emp_id are forwarded as given, null included, with no checks here.
     */
    suspend fun getGuardApprovalList(sacid : Int?,emp_id : String?) = handleResult(request.getGuardApprovalList(sacid,emp_id))
}
