/*
 * Creates a new RegularVisitorCheckInRequest from the scope's Api on every call. It reads nothing
 * from the parameters holder, so its only dependency is the Api binding.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.RegularVisitorCheckInRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorCheckInRequestFactory : (Scope, ParametersHolder) -> RegularVisitorCheckInRequest {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorCheckInRequest {
        val api = factory.get<Api>()
        return RegularVisitorCheckInRequest(api)
    }

}
