/*
 * Creates VisitorSearchViewModel with a VisitorSearchRepository from the scope. A String is still
 * required at parameter position 0.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.repository.VisitorSearchRepository
import com.lanravik.sentinel.viewmodel.VisitorSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitorSearchViewModelFactory :  (Scope, ParametersHolder) -> VisitorSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VisitorSearchViewModel {
        // the first parameter (a String) is read but not passed on
        params.component1<String>()
        // Because component1 runs above, a request that has no String at position 0 fails before
        // the view model is built.
        return VisitorSearchViewModel(
            repository = scope.get<VisitorSearchRepository>()
        )
    }
}
