/*
 * Registers a device by forwarding a registration request to DeviceRegistrationRequest and
 * returning the handleResult output, a nullable BaseResponse carrying a Status.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.BaseResponse
import com.lanravik.network.model.DeviceRegistrationModel
import com.lanravik.network.model.Status
import com.lanravik.sentinel.domain.DeviceRegistrationRequest

class DeviceRegistrationRepository(private val request: DeviceRegistrationRequest) : BaseRepository() {
    /**
     * This suspends on the request, so it must be called from a coroutine.
     */
    suspend fun registerDevice(registrationRequest: DeviceRegistrationModel.RegistrationRequest): BaseResponse<Status>? {
        return handleResult(
            request.registerDevice(registrationRequest)
        )
    }
}
