/*
 * Suspending login that hands the request to LoginRequest and returns what the inherited
 * handleResult makes of the result.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.LoginModel
import com.lanravik.sentinel.domain.LoginRequest

class LoginRepository(private val loginRequest: LoginRequest) : BaseRepository() {

    suspend fun login(request: LoginModel.Request): BaseResponse<LoginModel.Response>? {
        return handleResult(loginRequest.login(request))
    }

}
