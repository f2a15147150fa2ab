package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.viewmodel.VisitorEntryViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Expects the Visitor as the first definition parameter.
 */
object VisitorEntryViewModelFactory :  (Scope, DefinitionParameters) -> VisitorEntryViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): VisitorEntryViewModel =
        VisitorEntryViewModel(
            visitor = params.component1<Visitor>()
        )
}
