package com.lanravik.sentinel

import com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel
import n6.a_2
import org.koin.core.scope.Scope

internal object VerifyRegularVisitorViewModelFactory : (Scope, a_2) -> VerifyRegularVisitorViewModel {
    override fun invoke(
        viewModel: Scope,
        parametersHolder: a_2
    ): VerifyRegularVisitorViewModel {
        // The repository type is inferred from the constructor parameter and resolved from the
        // scope.
        return VerifyRegularVisitorViewModel(
            regularVisitorRepository = viewModel.get()
        )
    }
}
