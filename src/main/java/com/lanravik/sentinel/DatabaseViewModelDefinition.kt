/*
 * Creates a DatabaseViewModel, filling its single constructor argument from the Koin scope and
 * ignoring any parameters the caller passes.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.DatabaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseViewModelDefinition : Function2<Scope, ParametersHolder, DatabaseViewModel> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): DatabaseViewModel {
         return DatabaseViewModel(scope.get())
     }
 }
