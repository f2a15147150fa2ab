/*
 * Koin definition that wraps the scope's VehicleEntryRequest in a new VehicleEntryRepository,
 * ignoring caller parameters.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.VehicleEntryRequest
import com.lanravik.sentinel.repository.VehicleEntryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VehicleEntryRepositoryFactory :  (Scope, ParametersHolder) -> VehicleEntryRepository {
    /**
     * A VehicleEntryRequest definition, such as VehicleEntryRequestFactory, must be available in
     * the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleEntryRepository =
        VehicleEntryRepository(scope.get<VehicleEntryRequest>())
}
