/*
 * Registers with Koin how to build the visitor log request, its repository and five history view
 * models. The request wraps the Api from the container. Each view model definition builds its own
 * repository over that request and gives the same instance to a paging source, wrapped in a
 * PagingController, and to the view model. Four of them need a VisitorLogModel.VisitorLogRequest
 * passed as a parameter when the view model is obtained; the guard vehicle log one takes none.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.domain.VisitorLogRequest
import com.lanravik.sentinel.repository.VisitorLogRepository
import com.lanravik.sentinel.ui.helper.VehicleLogSource
import com.lanravik.sentinel.ui.helper.VehicleLogsByGuardSource
import com.lanravik.sentinel.ui.helper.VisitorLogByDateSource
import com.lanravik.sentinel.viewmodel.DeliveryHistoryViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorHistoryViewModel
import com.lanravik.sentinel.viewmodel.VehicleLogsByGuardViewModel
import com.lanravik.sentinel.viewmodel.VisitorHistoryViewModel
import com.lanravik.sentinel.viewmodel.VisitorVehicleHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val visitorLogModule = module(override = false) {

    // Network
    factory<VisitorLogRequest> {
        // Built anew on each lookup, since a factory keeps no instance.
        VisitorLogRequest(get<Api>())
    }

    // Repository
    factory<VisitorLogRepository> {
        VisitorLogRepository(get<VisitorLogRequest>())
    }

    // ViewModels
    viewModel { (request: VisitorLogModel.VisitorLogRequest) ->
        val repo = VisitorLogRepository(get<VisitorLogRequest>())
        // The one repo serves both the source that loads pages and the view model, so both work
        // through the same repository object.
        VisitorHistoryViewModel(
            PagingController(
                VisitorLogByDateSource(
                    repo,
                    request
                )
            ),
            repo,
        )
    }
    viewModel { (request: VisitorLogModel.VisitorLogRequest) ->
        val repo = VisitorLogRepository(get<VisitorLogRequest>())
        RegularVisitorHistoryViewModel(
            PagingController(
                VisitorLogByDateSource(
                    repo,
                    request
                )
            ),
            repo,
        )
    }
    viewModel { (request: VisitorLogModel.VisitorLogRequest) ->
        val repo = VisitorLogRepository(get<VisitorLogRequest>())
        DeliveryHistoryViewModel(
            PagingController(
                VisitorLogByDateSource(
                    repo,
                    request
                )
            ),
            repo,
        )
    }
    // Same shape as the definitions above, but paged through VehicleLogSource instead of the
    // by-date source.
    viewModel { (request: VisitorLogModel.VisitorLogRequest) ->
        val repo = VisitorLogRepository(get<VisitorLogRequest>())
        VisitorVehicleHistoryViewModel(
            PagingController(
                VehicleLogSource(
                    repo, request
                )
            ),
            repo
        )
    }
    viewModel {
        val repo = VisitorLogRepository(get<VisitorLogRequest>())
        // Takes no parameters, and its source gets null as its second argument.
        VehicleLogsByGuardViewModel(
            PagingController(
                VehicleLogsByGuardSource(
                    repo, null
                )
            ),
            repo
        )
    }
}
