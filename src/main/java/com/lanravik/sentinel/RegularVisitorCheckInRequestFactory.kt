package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorCheckInRequest
import n6.a_2
import org.koin.core.scope.Scope

/**
 * Each call returns a fresh RegularVisitorCheckInRequest that wraps the Api found in the scope.
 */
internal object RegularVisitorCheckInRequestFactory : (Scope, a_2) -> RegularVisitorCheckInRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: a_2
    ): RegularVisitorCheckInRequest {
        val api = factory.get<Api>()
        return RegularVisitorCheckInRequest(api)
    }

}
