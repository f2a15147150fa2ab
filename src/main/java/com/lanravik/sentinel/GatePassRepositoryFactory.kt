package com.lanravik.sentinel

import com.lanravik.sentinel.domain.GatePassRequest
import com.lanravik.sentinel.repository.GatePassRepository
import n6.a_2
import org.koin.core.scope.Scope

internal object GatePassRepositoryFactory : (Scope, a_2) -> GatePassRepository {
    override fun invoke(
        factory: Scope,
        parametersHolder: a_2
    ): GatePassRepository {
        // Depends on a GatePassRequest definition being registered; the passed parameters are
        // ignored.
        val request = factory.get<GatePassRequest>()
        return GatePassRepository(request)
    }
}
