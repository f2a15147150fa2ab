package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.VisitorSearchRequest
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a VisitorSearchRequest on the container's Api. Any definition parameters are ignored.
 */
object VisitorSearchRequestFactory :  (Scope, DefinitionParameters) -> VisitorSearchRequest {
    override fun invoke(scope: Scope, params: DefinitionParameters): VisitorSearchRequest =
        VisitorSearchRequest(scope.get<Api>())
}
