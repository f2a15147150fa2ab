/*
 * Logs in by handing the credentials model unchanged to the Api inside the inherited
 * executeRequest, returning its Result to the suspend caller.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.LoginModel

class LoginRequest(val api: Api) : ApiSource() {
    suspend fun login(loginRequest: LoginModel.Request): Result<BaseResponse<LoginModel.Response>> {
        return executeRequest { api.login(loginRequest) }
    }
}
