/*
 * Declares the Koin modules that make up the app's dependency graph, one module per feature area.
 * Each request and repository is a factory, so it is built fresh for every injection. View models
 * are tied to the lifecycle of the screen that asks for them. Some modules pass their own
 * definition scope to a helper instead of listing definitions inline.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.db.DatabaseService
import com.lanravik.sentinel.domain.AddRegularVisitorRequest
import com.lanravik.sentinel.domain.GatePassRequest
import com.lanravik.sentinel.domain.RegularVisitorCheckInRequest
import com.lanravik.sentinel.domain.RegularVisitorCheckOutRequest
import com.lanravik.sentinel.domain.RegularVisitorRequest
import com.lanravik.sentinel.domain.RegularVisitorVerifyRequest
import com.lanravik.sentinel.domain.ResidentSearchRequest
import com.lanravik.sentinel.repository.AddRegularVisitorRepository
import com.lanravik.sentinel.repository.GatePassRepository
import com.lanravik.sentinel.repository.RegularVisitorCheckInRepository
import com.lanravik.sentinel.repository.RegularVisitorCheckOutRepository
import com.lanravik.sentinel.repository.RegularVisitorRepository
import com.lanravik.sentinel.repository.ResidentSearchRepository
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.S3Uploader
import com.lanravik.sentinel.viewmodel.AddRegularVisitorViewModel
import com.lanravik.sentinel.viewmodel.AlertsViewModel
import com.lanravik.sentinel.viewmodel.CallViewModel
import com.lanravik.sentinel.viewmodel.DailyStatsViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorsViewModel
import com.lanravik.sentinel.viewmodel.ReportViewModel
import com.lanravik.sentinel.viewmodel.ResidentSearchViewModel
import com.lanravik.sentinel.viewmodel.SearchRegularVisitorViewModel
import com.lanravik.sentinel.viewmodel.VisitorViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val regularVisitorModule = module {
    factory { RegularVisitorRequest(get()) }
    factory { RegularVisitorCheckOutRequest(get()) }
    factory { RegularVisitorCheckInRequest(get()) }
    factory { RegularVisitorVerifyRequest(get()) }
    factory { GatePassRequest(get<Api>()) }
    factory { GatePassRepository(get()) }
    // Both arguments are resolved by their parameter types, so each type needs a binding in some
    // loaded module or creation fails when the repository is first requested.
    factory { RegularVisitorRepository(get(), get()) }
    factory { RegularVisitorCheckOutRepository(get()) }
    factory { RegularVisitorCheckInRepository(get()) }

    // These view models take prebuilt definition values instead of inline lambdas, so their wiring
    // is set by those values.
    viewModel(definition = RegularVisitorViewModelFactory)
    viewModel(definition = VerifyRegularVisitorViewModelFactory)
    viewModel(definition = RegularVisitorCheckInViewModelFactory)
    viewModel(definition = RegularVisitorCheckOutViewModelFactory)
}

val reportsModule = module {
    viewModel { ReportViewModel() }
    viewModel { DailyStatsViewModel(get()) }
}

val residentSearchModule = module {
    factory { ResidentSearchRequest(get()) }
    factory { ResidentSearchRepository(get()) }
    viewModel { ResidentSearchViewModel(get()) }
}

val awsModule = module {


    // Consumers that ask for ImageUploader get an S3Uploader. The call androidContext() only works
    // if a context was registered when Koin started.
    factory<ImageUploader> { S3Uploader(androidContext()) }
}

/**
 * Passing this gives the helper the module's definition scope, so this module holds whatever the
 * helper declares into it.
 */
val commercialVehicleModule = module { CommercialVehicleModule(this) }

val addRegularVisitorModule = module {

    factory {
        AddRegularVisitorRequest(get())
    }

    factory {
        AddRegularVisitorRepository(get())
    }

    viewModel { SearchRegularVisitorViewModel(get()) }
    viewModel { RegularVisitorsViewModel(get()) }
    viewModel { AddRegularVisitorViewModel(get(), get(), get()) }
    // The Visitor comes from parameters the caller supplies, for example parametersOf(visitor),
    // and not from the graph.
    viewModel { (visitor: Visitor) ->
        VisitorViewModel(
            visitor
        )
    }

}
val callModule = module {
    // Because this is a single, every injection shares one CallViewModel for the life of the Koin
    // container.
    single { CallViewModel() }

}


val dbModule = module { DbModule(this) }

val dashboardModule = module { DashboardModule(this) }

val alertsModule = module {
    // A DatabaseService binding must exist in some loaded module.
    viewModel { AlertsViewModel(get<DatabaseService>()) }
}
val findParkingModule = module { FindParkingModule(this) }

val entryModule = module { EntryModule(this) }
