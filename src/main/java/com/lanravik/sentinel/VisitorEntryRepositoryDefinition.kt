/*
 * Supplies a VisitorEntryRepository whose single constructor argument is resolved from the Koin
 * scope by type, and ignores caller parameters.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.repository.VisitorEntryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorEntryRepositoryDefinition : Function2<Scope, ParametersHolder, VisitorEntryRepository> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): VisitorEntryRepository {
         return VisitorEntryRepository(scope.get())
     }
 }
