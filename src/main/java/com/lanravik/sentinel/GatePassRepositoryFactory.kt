/*
 * Koin-style factory that resolves a GatePassRequest from the given scope and wraps it in a new
 * GatePassRepository on each call; the parameters holder is never read.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.GatePassRequest
import com.lanravik.sentinel.repository.GatePassRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GatePassRepositoryFactory : (Scope, ParametersHolder) -> GatePassRepository {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): GatePassRepository {
        val request = factory.get<GatePassRequest>()
        return GatePassRepository(request)
    }
}
