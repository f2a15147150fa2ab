package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.CommercialVehicleRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a CommercialVehicleRequest on the container's Api. Parameters are ignored.
 */
object CommercialVehicleRequestFactory : (Scope, ParametersHolder) -> CommercialVehicleRequest {
    override fun invoke(scope: Scope, params: ParametersHolder): CommercialVehicleRequest =
        CommercialVehicleRequest(scope.get<Api>())
}
