/*
 * Wraps the scope's RegularVisitorCheckOutRequest in a new RegularVisitorCheckOutRepository. The
 * request must be resolvable from the same scope, and the parameters holder plays no part.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.RegularVisitorCheckOutRequest
import com.lanravik.sentinel.repository.RegularVisitorCheckOutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorCheckOutRepositoryFactory : (Scope, ParametersHolder) -> RegularVisitorCheckOutRepository {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorCheckOutRepository {
        val regularVisitorCheckOutRequest = factory.get<RegularVisitorCheckOutRequest>()
        return RegularVisitorCheckOutRepository(
            regularVisitorCheckOutRequest = regularVisitorCheckOutRequest
        )
    }
}
