/*
 * Builds a VisitorSearchRequest around the Api resolved from the scope; parameters are unused.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.VisitorSearchRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorSearchRequestFactory :  (Scope, ParametersHolder) -> VisitorSearchRequest {
    /**
     * Fails when no Api definition is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VisitorSearchRequest =
        VisitorSearchRequest(scope.get<Api>())
}
