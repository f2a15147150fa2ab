/*
 * Koin definition that wraps the scope's VisitorSearchRequest in a new VisitorSearchRepository;
 * caller parameters are ignored.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.VisitorSearchRequest
import com.lanravik.sentinel.repository.VisitorSearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorSearchRepositoryFactory :  (Scope, ParametersHolder) -> VisitorSearchRepository {
    /**
     * This needs a VisitorSearchRequest definition, such as VisitorSearchRequestFactory, in the
     * scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VisitorSearchRepository =
        VisitorSearchRepository(scope.get<VisitorSearchRequest>())
}
