/*
 * Registers the commercial-vehicle list and details dependencies in a Koin module when invoked
 * with it. Requests and repositories are factories, so each lookup builds a new instance. The list
 * view model passes one repository through a paging source and a PagingController into the view
 * model. The details view model receives its vehicle as an injection parameter.
 */
package com.lanravik.sentinel

import com.lanravik.network.model.CommercialVehicle
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.domain.CommercialVehicleDetailsRequest
import com.lanravik.sentinel.domain.CommercialVehicleRequest
import com.lanravik.sentinel.repository.CommercialVehicleDetailsRepository
import com.lanravik.sentinel.repository.CommercialVehicleRepository
import com.lanravik.sentinel.viewmodel.CommercialVehicleDetailsViewModel
import com.lanravik.sentinel.viewmodel.CommercialVehicleViewModel
import com.lanravik.sentinel.ui.helper.CommercialVehicleListSource

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object CommercialVehicleModule : (Module) -> Unit {
    override operator fun invoke(module: Module) {

        module.factory<CommercialVehicleRequest>(definition = CommercialVehicleRequestFactory)
        module.factory {
            CommercialVehicleDetailsRequest(get())
        }
        module.factory {
            CommercialVehicleDetailsRepository(get())
        }
        module.factory {
            CommercialVehicleRepository(get())
        }

        module.viewModel {

            // The same repository instance backs both the paging source and the view model.
            val repository = CommercialVehicleRepository(get())
            val pagingSource = CommercialVehicleListSource(repository, null)
            val controller = PagingController(pagingSource)
            CommercialVehicleViewModel(controller, repository)

        }
        // The caller must pass the CommercialVehicle as the first injection parameter, for example
        // with parametersOf; the other constructor argument is resolved from the container.
        module.viewModel { (vehicle: CommercialVehicle) ->
            CommercialVehicleDetailsViewModel(vehicle, get())
        }
    }
}
