package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.DatabaseViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseViewModel2Definition : Function2<Scope, ParametersHolder, DatabaseViewModel2> {
     override operator fun invoke(scope: Scope, params: ParametersHolder): DatabaseViewModel2 {
         // Passed parameters are ignored; the single dependency is resolved from the scope.
         return DatabaseViewModel2(scope.get())
     }
 }
