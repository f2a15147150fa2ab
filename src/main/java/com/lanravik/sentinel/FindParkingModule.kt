/*
 * Wires WrongParkingViewModel to a FindParkingRepository, which is built from a
 * FindParkingRequest, which in turn is built on the Api resolved from the Koin scope. The request
 * and repository are factories, so each view model creation builds a fresh chain beneath it.
 */
package com.lanravik.sentinel

import com.lanravik.network.Api
import com.lanravik.sentinel.domain.FindParkingRequest
import com.lanravik.sentinel.repository.FindParkingRepository
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.viewmodel.WrongParkingViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FindParkingModule : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        /**
         * Request Layer
         */
        module.factory<FindParkingRequest>(
            definition = FindParkingRequestFactory
        )

        /**
         * Repository Layer
         */
        module.factory<FindParkingRepository>(
            definition = FindParkingRepositoryFactory
        )

        /**
         * View Model Layer
         */
        module.viewModel<WrongParkingViewModel>(
            definition = WrongParkingViewModelFactory
        )
    }
}

/**
 * Injection parameters are ignored here and in both factories below; each result depends only on
 * what the Scope resolves.
 */
internal object FindParkingRequestFactory : Lambda<FindParkingRequest>(2), Function2<Scope, ParametersHolder, FindParkingRequest> {
    override fun invoke(p: Scope, params: ParametersHolder): FindParkingRequest = FindParkingRequest(p.get<Api>())
}

internal object FindParkingRepositoryFactory : Lambda<FindParkingRepository>(2), Function2<Scope, ParametersHolder, FindParkingRepository> {
    override fun invoke(p: Scope, params: ParametersHolder): FindParkingRepository =
        FindParkingRepository(p.get<FindParkingRequest>())
}

/**
 * GetKnowlarityNumberRepository is not registered in this module, so another loaded module must
 * provide it, or resolution fails when the view model is created.
 */
internal object WrongParkingViewModelFactory : Lambda<WrongParkingViewModel>(2), Function2<Scope, ParametersHolder, WrongParkingViewModel> {
    override fun invoke(p: Scope, params: ParametersHolder): WrongParkingViewModel =
        WrongParkingViewModel(p.get<FindParkingRepository>(), p.get<GetKnowlarityNumberRepository>())
}
