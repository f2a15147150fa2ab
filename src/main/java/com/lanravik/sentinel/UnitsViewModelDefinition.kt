/*
 * Builds a UnitsViewModel from the first parameter the caller passes, without looking anything up
 * in the Koin scope.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.UnitsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UnitsViewModelDefinition : Function2<Scope, ParametersHolder, UnitsViewModel> {
        override operator fun invoke(scope: Scope, params: ParametersHolder): UnitsViewModel {
            return UnitsViewModel(params.component1())
        }
    }
