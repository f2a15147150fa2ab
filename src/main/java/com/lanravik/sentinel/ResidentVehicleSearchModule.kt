package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.ResidentVehicleRequest
import com.lanravik.sentinel.repository.ResidentVehicleRepository
import com.lanravik.sentinel.state.ResidentInfoState
import com.lanravik.sentinel.viewmodel.ResidentInfoDetailsViewModel
import com.lanravik.sentinel.viewmodel.ResidentVehicleSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With override off, a second definition of any type here in another loaded module makes Koin fail
 * at startup.
 */
val residentVehicleSearchModule = module(override = false) {
    // Network
    factory<ResidentVehicleRequest> {
        ResidentVehicleRequest(get<Api>())
    }

    // Repository
    // Each get() is resolved by its constructor parameter's type, so both dependencies must be
    // declared somewhere Koin can find.
    factory<ResidentVehicleRepository> {
        ResidentVehicleRepository(get<ResidentVehicleRequest>(), get())
    }

    // ViewModel
    viewModel { ResidentVehicleSearchViewModel(get()) }
    // Callers must supply a ResidentInfoState through parametersOf; resolving without it fails.
    viewModel { (params: ResidentInfoState) -> ResidentInfoDetailsViewModel(params) }
}
