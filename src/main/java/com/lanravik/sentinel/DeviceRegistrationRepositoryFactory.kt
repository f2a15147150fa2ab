/*
 * Serves as a Koin definition function that builds a DeviceRegistrationRepository from the
 * DeviceRegistrationRequest resolved in the calling scope. It does not read the injection
 * parameters it is given.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.DeviceRegistrationRequest
import com.lanravik.sentinel.repository.DeviceRegistrationRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceRegistrationRepositoryFactory
    : (Scope, ParametersHolder) -> DeviceRegistrationRepository {

    override fun invoke(scope: Scope, it: ParametersHolder): DeviceRegistrationRepository {
        return DeviceRegistrationRepository(
            scope.get<DeviceRegistrationRequest>()
        )
    }
}
