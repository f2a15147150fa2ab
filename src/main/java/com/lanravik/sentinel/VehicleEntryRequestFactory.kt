package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.VehicleEntryRequest
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a VehicleEntryRequest on the container's Api. Parameters are ignored.
 */
object VehicleEntryRequestFactory :  (Scope, DefinitionParameters) -> VehicleEntryRequest {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleEntryRequest =
        VehicleEntryRequest(scope.get<Api>())
}
