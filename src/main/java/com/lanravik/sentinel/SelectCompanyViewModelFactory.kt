/*
 * Creates SelectCompanyViewModel from the VehicleEntry passed at parameter position 0; nothing is
 * resolved from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.viewmodel.SelectCompanyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectCompanyViewModelFactory :  (Scope, ParametersHolder) -> SelectCompanyViewModel {
    /**
     * A request without a VehicleEntry as its first parameter fails at resolution.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SelectCompanyViewModel =
        SelectCompanyViewModel(
            vehicleEntry = params.component1<VehicleEntry>()
        )
}
