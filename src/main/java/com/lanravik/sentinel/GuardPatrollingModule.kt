/*
 * Registers the Koin bindings for patrol routes: request and repository as factories, and three
 * view models, two of which take screen-specific values as injection parameters.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.GuardPatrollingRoutesRequest
import com.lanravik.sentinel.repository.GuardPatrollingRoutesRepository
import com.lanravik.sentinel.viewmodel.CheckPointsViewModel
import com.lanravik.sentinel.viewmodel.GuardPatrollingRoutesViewModel
import com.lanravik.sentinel.viewmodel.PatrolRouteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val guardPatrollingModule = module {
    factory { GuardPatrollingRoutesRequest(get()) }
    factory { GuardPatrollingRoutesRepository(get()) }
    viewModel { GuardPatrollingRoutesViewModel(get()) }
    // Callers must pass routeId as an Int parameter when injecting.
    viewModel { (routeId: Int) -> CheckPointsViewModel(get(), routeId) }
    // Parameters bind by position, so callers pass checkPointId first and qrCode second.
    viewModel { (checkPointId: Int, qrCode: String) -> PatrolRouteViewModel(get(), get(), checkPointId, qrCode) }
}
