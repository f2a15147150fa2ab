package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.EntryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes no dependencies and ignores any parameters passed.
 */
object EntryViewModelFactory :  (Scope, DefinitionParameters) -> EntryViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): EntryViewModel =
        EntryViewModel()
}
