/*
 * Creates the view model for a delivery entry against an existing visitor. It pairs the Visitor
 * passed at parameter position 0 with a DeliveryEntryRepository taken from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.DeliveryEntryRepository
import com.lanravik.sentinel.viewmodel.DeliveryEntryForExistingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeliveryEntryForExistingViewModelFactory :  (Scope, ParametersHolder) -> DeliveryEntryForExistingViewModel {
    /**
     * Callers must pass the visitor when they request this view model; only the repository comes
     * from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryEntryForExistingViewModel =
        DeliveryEntryForExistingViewModel(
            visitor = params.component1<Visitor>(),
            repo = scope.get<DeliveryEntryRepository>()
        )
}
