/*
 * Builds a RegularVisitorCheckInViewModel from two positional parameters and a repository resolved
 * from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorCheckInViewModelFactory : (Scope, ParametersHolder) -> RegularVisitorCheckInViewModel {
    override fun invoke(
        viewModel: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorCheckInViewModel {
        // Parameters are passed by position: visitor row, then origin flow
        val regularVisitorRow = parametersHolder.get<RegularVisitorRow?>(0)
        // The nullable string at position 1 is handed to the view model's visitorId argument, so a
        // null here reaches the view model unchanged.
        val origin = parametersHolder.get<String?>(1)
        // The repository argument is resolved by the constructor's expected type, which ties this
        // view model to whichever repository binding the scope holds.
        return RegularVisitorCheckInViewModel(
            regularVisitorRow = regularVisitorRow,
            visitorId = origin,
            repository = viewModel.get()
        )
    }
}
