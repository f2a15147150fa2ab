/*
 * Builds a RegularVisitorViewModel together with a paging controller for the visitor list.
 */
package com.lanravik.sentinel

import com.lanravik.paging.PagingController
import com.lanravik.sentinel.repository.RegularVisitorRepository
import com.lanravik.sentinel.ui.helper.RegularVisitorListSource
import com.lanravik.sentinel.viewmodel.RegularVisitorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorViewModelFactory : (Scope, ParametersHolder) -> RegularVisitorViewModel {

    override fun invoke(
        viewModel: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorViewModel {
        // The repository is constructed here instead of being resolved, and each request argument
        // is resolved by its parameter type.
        val repo = RegularVisitorRepository(
            requestForVisitorList = viewModel.get(),
            requestForVisitorVerification = viewModel.get()
        )
        // The same repo instance is given to both the view model and the list source, so paging
        // and view-model calls share one repository.
        return RegularVisitorViewModel(
            repo,
            PagingController(RegularVisitorListSource(repo))
        )
    }
}
