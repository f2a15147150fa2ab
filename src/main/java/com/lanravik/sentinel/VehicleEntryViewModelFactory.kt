package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.VehicleEntryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must pass the vehicle number as the first parameter, typed String.
 */
object VehicleEntryViewModelFactory :  (Scope, DefinitionParameters) -> VehicleEntryViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleEntryViewModel =
        VehicleEntryViewModel(
            vehicleNumber = params.component1<String>()
        )
}
