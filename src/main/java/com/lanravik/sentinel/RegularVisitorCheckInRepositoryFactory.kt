package com.lanravik.sentinel

import com.lanravik.sentinel.domain.RegularVisitorCheckInRequest
import com.lanravik.sentinel.repository.RegularVisitorCheckInRepository
import n6.a_2
import org.koin.core.scope.Scope

internal object RegularVisitorCheckInRepositoryFactory : (Scope, a_2) -> RegularVisitorCheckInRepository {
    override fun invoke(
        factory: Scope,
        parametersHolder: a_2
    ): RegularVisitorCheckInRepository {
        // A missing RegularVisitorCheckInRequest definition makes this throw; each call builds a
        // new repository around what the scope returns.
        val regularVisitorCheckInRequest = factory.get<RegularVisitorCheckInRequest>()
        return RegularVisitorCheckInRepository(
            regularVisitorCheckInRequest = regularVisitorCheckInRequest
        )
    }
}
