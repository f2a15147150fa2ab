/*
 * Builds a RegularVisitorCheckInRepository from the RegularVisitorCheckInRequest that the scope
 * resolves. The request must therefore be bound in the same Koin graph, and any parameters
 * supplied are ignored.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.RegularVisitorCheckInRequest
import com.lanravik.sentinel.repository.RegularVisitorCheckInRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorCheckInRepositoryFactory : (Scope, ParametersHolder) -> RegularVisitorCheckInRepository {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorCheckInRepository {
        val regularVisitorCheckInRequest = factory.get<RegularVisitorCheckInRequest>()
        return RegularVisitorCheckInRepository(
            regularVisitorCheckInRequest = regularVisitorCheckInRequest
        )
    }
}
