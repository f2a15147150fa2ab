/*
 * Builds a VehicleEntryRequest around the Api resolved from the scope; parameters are unused.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.VehicleEntryRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VehicleEntryRequestFactory :  (Scope, ParametersHolder) -> VehicleEntryRequest {
    /**
     * Fails when no Api definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleEntryRequest =
        VehicleEntryRequest(scope.get<Api>())
}
