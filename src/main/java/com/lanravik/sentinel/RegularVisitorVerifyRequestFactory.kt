/*
 * Wraps the scope's Api in a new RegularVisitorVerifyRequest on every call. It reads no
 * parameters, so it depends only on the Api binding.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorVerifyRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorVerifyRequestFactory : (Scope, ParametersHolder) -> RegularVisitorVerifyRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorVerifyRequest {
        val api = factory.get<Api>()
        return RegularVisitorVerifyRequest(api)
    }
}
