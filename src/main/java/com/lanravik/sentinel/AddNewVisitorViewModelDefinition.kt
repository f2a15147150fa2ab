/*
 * Builds an AddNewVisitorViewModel whenever Koin resolves one, from a value the caller passes in
 * and a dependency looked up in the scope.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.AddNewVisitorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddNewVisitorViewModelDefinition :  Function2<Scope, ParametersHolder, AddNewVisitorViewModel>{
     override operator fun invoke(scope: Scope, params: ParametersHolder): AddNewVisitorViewModel = with(scope) {
         // The caller must pass at least one parameter, and get() picks the second dependency by
         // the type the constructor expects.
         AddNewVisitorViewModel(params.component1(), get())
     }
 }
