/*
 * Builds a SelectUnitHolderViewModel from two caller parameters plus one dependency resolved from
 * the Koin scope.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.SelectUnitHolderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectUnitHolderViewModelDefinition : Function2<Scope, ParametersHolder, SelectUnitHolderViewModel> {
     /**
      * Parameter order matters, so callers must pass both values in the positions the constructor
      * expects.
      */
     override operator fun invoke(scope: Scope, params: ParametersHolder): SelectUnitHolderViewModel {
         // first parameter is the selection type, second the visitor
         return SelectUnitHolderViewModel(params.component1(), params[1], scope.get())
     }
 }
