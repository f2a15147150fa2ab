package com.lanravik.sentinel

import com.lanravik.sentinel.domain.RegularVisitorCheckOutRequest
import com.lanravik.sentinel.repository.RegularVisitorCheckOutRepository
import n6.a_2
import org.koin.core.scope.Scope

internal object RegularVisitorCheckOutRepositoryFactory : (Scope, a_2) -> RegularVisitorCheckOutRepository {
    override fun invoke(
        factory: Scope,
        parametersHolder: a_2
    ): RegularVisitorCheckOutRepository {
        // Requires a RegularVisitorCheckOutRequest definition in the scope or resolution throws;
        // the parameters holder is never read.
        val regularVisitorCheckOutRequest = factory.get<RegularVisitorCheckOutRequest>()
        return RegularVisitorCheckOutRepository(
            regularVisitorCheckOutRequest = regularVisitorCheckOutRequest
        )
    }
}
