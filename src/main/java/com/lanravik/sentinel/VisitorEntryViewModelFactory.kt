/*
 * Creates VisitorEntryViewModel from the Visitor passed at parameter position 0, using nothing
 * from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.viewmodel.VisitorEntryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorEntryViewModelFactory :  (Scope, ParametersHolder) -> VisitorEntryViewModel {
    /**
     * Callers must supply the visitor when they request this view model, or resolution fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VisitorEntryViewModel =
        VisitorEntryViewModel(
            visitor = params.component1<Visitor>()
        )
}
