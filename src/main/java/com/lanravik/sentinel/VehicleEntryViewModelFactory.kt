/*
 * Creates VehicleEntryViewModel from an owner id passed as a String at parameter position 0.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.VehicleEntryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VehicleEntryViewModelFactory :  (Scope, ParametersHolder) -> VehicleEntryViewModel {
    /**
     * Passing a non-String first parameter or none fails at resolution.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleEntryViewModel =
        VehicleEntryViewModel(
            ownerId = params.component1<String>()
        )
}
