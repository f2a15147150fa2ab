package com.lanravik.sentinel

import com.lanravik.sentinel.domain.VisitorSearchRequest
import com.lanravik.sentinel.repository.VisitorSearchRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves VisitorSearchRequest from the scope, so that definition must be registered too.
 * Parameters are ignored.
 */
object VisitorSearchRepositoryFactory :  (Scope, DefinitionParameters) -> VisitorSearchRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): VisitorSearchRepository =
        VisitorSearchRepository(scope.get<VisitorSearchRequest>())
}
