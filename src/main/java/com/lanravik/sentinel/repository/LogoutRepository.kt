/*
 * Sends logout through LogoutRequest via the inherited handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.LogoutModel
import com.lanravik.network.model.Status
import com.lanravik.sentinel.domain.LogoutRequest

class LogoutRepository(private val logoutRequest: LogoutRequest) : BaseRepository() {

    suspend fun logout(logoutRequest: LogoutModel.LogoutRequest): BaseResponse<Status>? {
        // this. reaches the property, because the parameter with the same name shadows it.
        return handleResult(this.logoutRequest.logout(logoutRequest))
    }
}
