/*
 * Koin definition for EntryViewModel, which takes no arguments, so both the scope and the
 * parameters go unused.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.EntryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EntryViewModelFactory :  (Scope, ParametersHolder) -> EntryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EntryViewModel =
        EntryViewModel()
}
