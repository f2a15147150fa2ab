package com.lanravik.sentinel

import com.lanravik.sentinel.domain.DeviceRegistrationRequest
import com.lanravik.sentinel.repository.DeviceRegistrationRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceRegistrationRepositoryFactory
    : (Scope, DefinitionParameters) -> DeviceRegistrationRepository {

    // Parameters are unused. A DeviceRegistrationRequest binding must be declared in a loaded
    // module, or resolving this repository fails.
    override fun invoke(scope: Scope, it: DefinitionParameters): DeviceRegistrationRepository {
        return DeviceRegistrationRepository(
            scope.get<DeviceRegistrationRequest>()
        )
    }
}
