/*
 * Builds a RegularVisitorCheckOutViewModel from three positional parameters. The origin string
 * decides which id keys the paged list of gate passes. A GatePassRepository built here feeds only
 * the paging source, while the view model's own repo is resolved separately from the scope.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.VisitorLog
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.repository.GatePassRepository
import com.lanravik.sentinel.ui.helper.GatePassListSource
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckOutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularVisitorCheckOutViewModelFactory : (Scope, ParametersHolder) -> RegularVisitorCheckOutViewModel {
    override fun invoke(
        viewModel: Scope,
        parametersHolder: ParametersHolder
    ): RegularVisitorCheckOutViewModel {
        // Position 0 is read as a non-null String, so callers must always pass an origin.
        // Positions 1 and 2 may be null.
        val origin = parametersHolder.get<String>(0)
        val regularVisitorRow = parametersHolder.get<RegularVisitorRow?>(1)
        val visitorLog = parametersHolder.get<VisitorLog?>(2)

        // This repository is built directly from the scope's GatePassRequest and is used only by
        // the paging source below.
        val repo = GatePassRepository(viewModel.get())
        return RegularVisitorCheckOutViewModel(
            flow = origin,
            regularVisitorRow = regularVisitorRow,
            visitorLog = visitorLog,
            repo = viewModel.get(),
            // Gate passes are keyed by the visitor row id in the list flow, otherwise by the visitor log id
            pagedPasses = if (origin == "FROM_REGULAR_VISITOR_LIST_FLOW") {
                // For example, when the origin matches and the row id is 42, the source gets
                // passId 42; a null row yields a null passId.
                PagingController(
                    GatePassListSource(
                        passId = regularVisitorRow?.id,
                        repository = repo
                    )
                )
            } else {
                // Any origin other than the list-flow value, such as a log-driven one, keys the
                // source by the visitor log id, which is null when no log was passed.
                PagingController(
                    GatePassListSource(
                        visitorLog?.id,
                        repo
                    )
                )
            }
        )
    }
}
