package com.lanravik.sentinel.repository

import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.sentinel.domain.GuardApprovalListRequest

class GuardApprovalListRepository(private val request: GuardApprovalListRequest) : BaseRepository() {
    suspend fun authorizationUpdate(
        requestModel: GuardApprovalModel.AuthorizationUpdateRequestModel?
    ) = handleResult(request.authorizationUpdate(requestModel))

    /**
     * Both page and phoneNumber are forwarded as given, null included, with no checks here.
     */
    suspend fun getGuardApprovalList(page : Int?,phoneNumber : String?) = handleResult(request.getGuardApprovalList(page,phoneNumber))
}
