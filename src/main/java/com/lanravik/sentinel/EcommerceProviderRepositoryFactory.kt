/*
 * Koin definition that wraps the scope's EcommerceProviderRequest in a new
 * EcommerceProviderRepository; caller parameters are ignored.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.EcommerceProviderRequest
import com.lanravik.sentinel.repository.EcommerceProviderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EcommerceProviderRepositoryFactory :  (Scope, ParametersHolder) -> EcommerceProviderRepository {
    /**
     * Fails if the scope has no EcommerceProviderRequest definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EcommerceProviderRepository =
        EcommerceProviderRepository(scope.get<EcommerceProviderRequest>())
}
