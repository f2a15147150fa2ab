/*
 * Builds a VisitorInformationChangeViewModel from one caller parameter and two dependencies
 * resolved from the Koin scope.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.VisitorInformationChangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorInformationChangeViewModelDefinition : Function2<Scope, ParametersHolder, VisitorInformationChangeViewModel> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): VisitorInformationChangeViewModel = with(scope) {
         // Each get() resolves the type of the constructor slot it fills.
         VisitorInformationChangeViewModel(params.component1(), get(), get())
     }
 }
