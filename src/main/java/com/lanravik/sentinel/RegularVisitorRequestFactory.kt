package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorRequest
import n6.a_2
import org.koin.core.scope.Scope

/**
 * Builds a new RegularVisitorRequest on every call; the parameters are not read.
 */
internal object RegularVisitorRequestFactory : (Scope, a_2) -> RegularVisitorRequest {
    override fun invoke(scope: Scope, parametersHolder: a_2): RegularVisitorRequest {
        val api = scope.get<Api>()
        return RegularVisitorRequest(api)
    }
}
