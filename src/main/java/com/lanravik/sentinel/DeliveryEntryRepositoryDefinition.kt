/*
 * Supplies a DeliveryEntryRepository whose single constructor argument is resolved from the Koin
 * scope by type, and ignores caller parameters.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.repository.DeliveryEntryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeliveryEntryRepositoryDefinition : Function2<Scope, ParametersHolder, DeliveryEntryRepository> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): DeliveryEntryRepository {
         return DeliveryEntryRepository(scope.get())
     }
 }
