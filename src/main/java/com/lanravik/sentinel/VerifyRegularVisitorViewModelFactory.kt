/*
 * Creates a VerifyRegularVisitorViewModel whose repository is resolved from the scope by type, so
 * it depends on a RegularVisitorRepository binding being present.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyRegularVisitorViewModelFactory : (Scope, ParametersHolder) -> VerifyRegularVisitorViewModel {
    override fun invoke(
        viewModel: Scope,
        parametersHolder: ParametersHolder
    ): VerifyRegularVisitorViewModel {
        return VerifyRegularVisitorViewModel(
            regularVisitorRepository = viewModel.get()
        )
    }
}
