/*
 * Builds a new RegularVisitorRequest from the Api resolved from the scope; the parameters holder
 * is ignored, so every call yields an equivalent request.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorRequestFactory : (Scope, ParametersHolder) -> RegularVisitorRequest {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RegularVisitorRequest {
        val api = scope.get<Api>()
        return RegularVisitorRequest(api)
    }
}
