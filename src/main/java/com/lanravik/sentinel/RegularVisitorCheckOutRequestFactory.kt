package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorCheckOutRequest
import n6.a_2
import org.koin.core.scope.Scope

internal object RegularVisitorCheckOutRequestFactory : (Scope, a_2) -> RegularVisitorCheckOutRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: a_2
    ): RegularVisitorCheckOutRequest {
        // Resolution throws if the scope has no Api definition; the parameters are never read.
        val api = factory.get<Api>()
        return RegularVisitorCheckOutRequest(api)
    }

}
