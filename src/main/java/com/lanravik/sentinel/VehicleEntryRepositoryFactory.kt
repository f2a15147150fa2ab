package com.lanravik.sentinel

import com.lanravik.sentinel.domain.VehicleEntryRequest
import com.lanravik.sentinel.repository.VehicleEntryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Depends on the VehicleEntryRequest definition being registered. Parameters are ignored.
 */
object VehicleEntryRepositoryFactory :  (Scope, DefinitionParameters) -> VehicleEntryRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleEntryRepository =
        VehicleEntryRepository(scope.get<VehicleEntryRequest>())
}
