package com.lanravik.sentinel

import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckInViewModel
import n6.a_2
import org.koin.core.scope.Scope

internal object RegularVisitorCheckInViewModelFactory : (Scope, a_2) -> RegularVisitorCheckInViewModel {
    override fun invoke(
        viewModel: Scope,
        parametersHolder: a_2
    ): RegularVisitorCheckInViewModel {
        // Parameters are passed by position: visitor row, then origin flow
        val regularVisitorRow = parametersHolder.a<RegularVisitorRow>(0)
        // Origin is at position 1 here but at position 0 in the checkout factory, so each caller
        // must match its own factory's order.
        val origin = parametersHolder.a<String>(1)
        return RegularVisitorCheckInViewModel(
            regularVisitorRow = regularVisitorRow,
            origin = origin,
            regularVisitorCheckInRepository = viewModel.get()
        )
    }
}
