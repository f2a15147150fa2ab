package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.GatePassRequest
import n6.a_2
import org.koin.core.scope.Scope

internal object GatePassRequestFactory : (Scope, a_2) -> GatePassRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: a_2
    ): GatePassRequest {
        // Throws if no Api is registered, so no GatePassRequest is created.
        val api = factory.get<Api>()
        return GatePassRequest(api)
    }
}
