package com.lanravik.sentinel

import com.lanravik.sentinel.domain.EcommerceProviderRequest
import com.lanravik.sentinel.repository.EcommerceProviderRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs an EcommerceProviderRequest definition in the same graph, or resolution fails. Parameters
 * are ignored.
 */
object EcommerceProviderRepositoryFactory :  (Scope, DefinitionParameters) -> EcommerceProviderRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): EcommerceProviderRepository =
        EcommerceProviderRepository(scope.get<EcommerceProviderRequest>())
}
