/*
 * Builds the view model for choosing an e-commerce provider. It takes a Visitor from parameter
 * position 0 and an EcommerceProviderRepository from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.repository.EcommerceProviderRepository
import com.lanravik.sentinel.viewmodel.SelectEcommerceProviderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectEcommerceProviderViewModelFactory :  (Scope, ParametersHolder) -> SelectEcommerceProviderViewModel {
    /**
     * The repository resolved here is the one EcommerceProviderRepositoryFactory builds, if that
     * object is the registered definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SelectEcommerceProviderViewModel =
        SelectEcommerceProviderViewModel(
            visitor = params.component1<Visitor>(),
            repo = scope.get<EcommerceProviderRepository>()
        )
}
