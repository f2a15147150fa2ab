/*
 * Creates the view model for a delivery entry for a new visitor. It combines the Visitor passed at
 * parameter position 0 with a VisitorInformationChangeRepository from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.VisitorInformationChangeRepository
import com.lanravik.sentinel.viewmodel.DeliveryEntryForNewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeliveryEntryForNewViewModelFactory :  (Scope, ParametersHolder) -> DeliveryEntryForNewViewModel {
    /**
     * A request that does not pass the visitor fails, because component1 expects a Visitor at the
     * first position.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeliveryEntryForNewViewModel =
        DeliveryEntryForNewViewModel(
            visitor = params.component1<Visitor>(),
            repository = scope.get<VisitorInformationChangeRepository>()
        )
}
