/*
 * Registers a device through Api and returns a Result holding a BaseResponse whose payload is a
 * Status.
 */
package com.lanravik.sentinel.domain

import com.lanravik.network.Api
import com.lanravik.network.ApiSource
import com.lanravik.network.Result
import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.DeviceRegistrationModel
import com.lanravik.network.model.Status

class DeviceRegistrationRequest(private val api: Api) : ApiSource() {
    /**
     * A null request is forwarded to Api as is.
     */
    suspend fun registerDevice(
        request: DeviceRegistrationModel.RegistrationRequest?
    ): Result<BaseResponse<Status>> = executeRequest {
        api.registerDevice(request)
    }
}
