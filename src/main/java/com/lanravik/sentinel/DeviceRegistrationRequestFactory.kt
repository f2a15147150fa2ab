/*
 * Serves as a Koin definition function that wraps the Api resolved from the given scope in a new
 * DeviceRegistrationRequest, without reading injection parameters.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.DeviceRegistrationRequest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceRegistrationRequestFactory
    : (Scope, ParametersHolder) -> DeviceRegistrationRequest {

    override fun invoke(scope: Scope, it: ParametersHolder): DeviceRegistrationRequest {
        return DeviceRegistrationRequest(scope.get<Api>())
    }
}
