/*
 * Supplies a VisitorInformationChangeRepository whenever Koin resolves one, taking its only
 * constructor argument from the scope by type and ignoring any parameters the caller passes.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.repository.VisitorInformationChangeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorInformationChangeRepositoryDefinition : Function2<Scope, ParametersHolder, VisitorInformationChangeRepository> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): VisitorInformationChangeRepository {
         return VisitorInformationChangeRepository(scope.get())
     }
 }
