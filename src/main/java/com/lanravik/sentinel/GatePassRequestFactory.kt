/*
 * Builds a new GatePassRequest around the Api resolved from the scope, so it only works once an
 * Api definition is registered; passed parameters are ignored.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.GatePassRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GatePassRequestFactory : (Scope, ParametersHolder) -> GatePassRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): GatePassRequest {
        val api = factory.get<Api>()
        return GatePassRequest(api)
    }
}
