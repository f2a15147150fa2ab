package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorVerifyRequest
import n6.a_2
import org.koin.core.scope.Scope

/**
 * Returns a new RegularVisitorVerifyRequest per call; only the Api from the scope is used.
 */
internal object RegularVisitorVerifyRequestFactory : (Scope, a_2) -> RegularVisitorVerifyRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: a_2
    ): RegularVisitorVerifyRequest {
        val api = factory.get<Api>()
        return RegularVisitorVerifyRequest(api)
    }
}
