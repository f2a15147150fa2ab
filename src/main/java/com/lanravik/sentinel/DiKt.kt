package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.GatePassRequest
import com.lanravik.sentinel.domain.RegularVisitorCheckInRequest
import com.lanravik.sentinel.domain.RegularVisitorCheckOutRequest
import com.lanravik.sentinel.domain.RegularVisitorRequest
import com.lanravik.sentinel.domain.RegularVisitorVerifyRequest
import com.lanravik.sentinel.domain.ResidentSearchRequest
import com.lanravik.sentinel.domain.ResidentVehicleRequest
import com.lanravik.sentinel.repository.GatePassRepository
import com.lanravik.sentinel.repository.RegularVisitorCheckInRepository
import com.lanravik.sentinel.repository.RegularVisitorCheckOutRepository
import com.lanravik.sentinel.repository.RegularVisitorRepository
import com.lanravik.sentinel.repository.ResidentSearchRepository
import com.lanravik.sentinel.repository.ResidentVehicleRepository
import com.lanravik.sentinel.viewmodel.DailyStatsViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckInViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorCheckOutViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorViewModel
import com.lanravik.sentinel.viewmodel.ReportViewModel
import com.lanravik.sentinel.viewmodel.DatabaseViewModel
import com.lanravik.sentinel.viewmodel.ResidentSearchViewModel
import com.lanravik.sentinel.viewmodel.ResidentVehicleSearchViewModel
import com.lanravik.sentinel.viewmodel.VerifyRegularVisitorViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every factory here builds a fresh instance per injection, so each view model gets its own
 * request and repository chain rather than a shared one.
 */
val regularVisitorModule = module {
    factory { RegularVisitorRequest(get()) }
    factory { RegularVisitorCheckOutRequest(get()) }
    factory { RegularVisitorCheckInRequest(get()) }
    factory { RegularVisitorVerifyRequest(get()) }
    // Api is not declared in this module; Koin looks it up among all loaded modules and throws on
    // first resolution if none provides it.
    factory { GatePassRequest(get<Api>()) }
    factory { GatePassRepository(get()) }
    factory { RegularVisitorRepository(get()) }
    factory { RegularVisitorCheckOutRepository(get()) }
    factory { RegularVisitorCheckInRepository(get()) }

    // viewModel definitions are kept per owner and survive configuration changes, unlike the
    // factories above.
    viewModel { RegularVisitorViewModel(get()) }
    viewModel { VerifyRegularVisitorViewModel(get()) }
    viewModel { RegularVisitorCheckInViewModel(get()) }
    viewModel { RegularVisitorCheckOutViewModel(get()) }
}

val reportsModule = module {
    viewModel { ReportViewModel() }
    viewModel { DailyStatsViewModel(get()) }
    viewModel { DatabaseViewModel(get()) }
}

val residentSearchModule = module {
    factory { ResidentSearchRequest(get()) }
    factory { ResidentSearchRepository(get()) }
    viewModel { ResidentSearchViewModel(get()) }
}

val residentVehicleSearch = module {
    factory { ResidentVehicleRequest(get()) }
    // Each get() is resolved by its constructor parameter's type, so both dependencies must be
    // declared somewhere Koin can find.
    factory { ResidentVehicleRepository(get(), get()) }
    viewModel { ResidentVehicleSearchViewModel(get()) }
}
