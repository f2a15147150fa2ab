/*
 * Creates a RegularVisitorCheckOutRequest around the Api resolved from the scope each time it is
 * invoked, without reading any passed parameters.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorCheckOutRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorCheckOutRequestFactory : (Scope, ParametersHolder) -> RegularVisitorCheckOutRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorCheckOutRequest {
        val api = factory.get<Api>()
        return RegularVisitorCheckOutRequest(api)
    }

}
