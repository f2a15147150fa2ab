/*
 * Assembles a RegularVisitorRepository from two scope-resolved requests. One request serves the
 * visitor list and the other serves visitor verification. Both must be bound in the scope, and
 * parameters are not read.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.RegularVisitorRequest
import com.lanravik.sentinel.domain.RegularVisitorVerifyRequest
import com.lanravik.sentinel.repository.RegularVisitorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorRepositoryFactory : (Scope, ParametersHolder) -> RegularVisitorRepository {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorRepository {
        val regularVisitorRequest = factory.get<RegularVisitorRequest>()
        // Both requests are resolved before the constructor runs, so a missing binding for either
        // one stops creation.
        val regularVisitorVerifyRequest = factory.get<RegularVisitorVerifyRequest>()
        return RegularVisitorRepository(
            requestForVisitorList = regularVisitorRequest,
            requestForVisitorVerification = regularVisitorVerifyRequest
        )
    }
}
