/*
 * Declares, on a Koin Module, which definition object builds each request, repository and view
 * model type listed below. Invoking the object adds the request and repository types as factory
 * definitions, then the view models as viewModel definitions. Nothing is constructed during
 * registration: each definition object runs only when its type is resolved. That means the order
 * of the lines does not matter, but every type a definition pulls from its Scope must be
 * registered in some loaded module by the time it is requested.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.domain.DeliveryEntryRequest
import com.lanravik.sentinel.domain.EcommerceProviderRequest
import com.lanravik.sentinel.domain.VehicleEntryRequest
import com.lanravik.sentinel.domain.VisitorEntryRequest
import com.lanravik.sentinel.domain.VisitorInformationChangeRequest
import com.lanravik.sentinel.domain.VisitorSearchRequest
import com.lanravik.sentinel.repository.DeliveryEntryRepository
import com.lanravik.sentinel.repository.EcommerceProviderRepository
import com.lanravik.sentinel.repository.VehicleEntryRepository
import com.lanravik.sentinel.repository.VisitorEntryRepository
import com.lanravik.sentinel.repository.VisitorInformationChangeRepository
import com.lanravik.sentinel.repository.VisitorSearchRepository
import com.lanravik.sentinel.viewmodel.AddNewVisitorViewModel
import com.lanravik.sentinel.viewmodel.DeliveryEntryFlatSelectionViewModel
import com.lanravik.sentinel.viewmodel.DeliveryEntryForExistingViewModel
import com.lanravik.sentinel.viewmodel.DeliveryEntryForNewViewModel
import com.lanravik.sentinel.viewmodel.EntryWithFlatSelectionViewModel
import com.lanravik.sentinel.viewmodel.SelectCompanyViewModel
import com.lanravik.sentinel.viewmodel.SelectEcommerceProviderViewModel
import com.lanravik.sentinel.viewmodel.SelectUnitHolderViewModel
import com.lanravik.sentinel.viewmodel.VehicleEntryViewModel
import com.lanravik.sentinel.viewmodel.VehicleEntryWithFlatSelectionViewModel
import com.lanravik.sentinel.viewmodel.VisitorInformationChangeViewModel
import com.lanravik.sentinel.viewmodel.VisitorEntryViewModel
import com.lanravik.sentinel.viewmodel.VisitorSearchViewModel
import com.lanravik.sentinel.viewmodel.EntryViewModel
import com.lanravik.sentinel.viewmodel.DatabaseViewModel
import com.lanravik.sentinel.viewmodel.UnitsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Stateless singleton implementing Function1<Module, Unit>, so it can be passed anywhere a
 * function taking a Module is expected, or invoked directly. Calling it twice on the same module
 * repeats every registration below.
 */
internal object EntryModule : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Factory scope: every get or inject of VisitorSearchRequest runs the definition again and
        // returns a new instance, so no request object is shared between consumers.
        module.factory<VisitorSearchRequest>(
            definition = VisitorSearchRequestFactory
        )
        module.factory<VisitorSearchRepository>(
            definition = VisitorSearchRepositoryFactory
        )
        // Objects whose names end in Definition go into the same definition slot as those ending
        // in Factory, and they register in exactly the same way.
        module.factory<VisitorEntryRequest>(
            definition = VisitorEntryRequestDefinition
        )
        module.factory<VisitorEntryRepository>(
            definition = VisitorEntryRepositoryDefinition
        )
        module.factory<VisitorInformationChangeRequest>(
            definition = VisitorInformationChangeRequestDefinition
        )
        module.factory<VisitorInformationChangeRepository>(
            definition = VisitorInformationChangeRepositoryDefinition
        )
        module.factory<DeliveryEntryRequest>(
            definition = DeliveryEntryRequestDefinition
        )
        module.factory<DeliveryEntryRepository>(
            definition = DeliveryEntryRepositoryDefinition
        )
        module.factory<EcommerceProviderRequest>(
            definition = EcommerceProviderRequestDefinition
        )
        module.factory<EcommerceProviderRepository>(
            definition = EcommerceProviderRepositoryFactory
        )
        module.factory<VehicleEntryRequest>(
            definition = VehicleEntryRequestFactory
        )
        module.factory<VehicleEntryRepository>(
            definition = VehicleEntryRepositoryFactory
        )

        /**
         * View Model Layer
         */
        module.viewModel<VehicleEntryViewModel>(
            definition = VehicleEntryViewModelFactory
        )

        // Koin creates viewModel definitions through Android's ViewModelProvider. One instance is
        // kept per ViewModelStoreOwner and survives configuration changes, rather than being
        // rebuilt on each lookup as the factories above are.
        module.viewModel<SelectCompanyViewModel>(
            definition = SelectCompanyViewModelFactory
        )

        module.viewModel<VehicleEntryWithFlatSelectionViewModel>(
            definition = VehicleEntryWithFlatSelectionViewModelFactory
        )

        module.viewModel<SelectEcommerceProviderViewModel>(
            definition = SelectEcommerceProviderViewModelFactory
        )

        // DeliveryEntryForExistingViewModel and DeliveryEntryForNewViewModel are separate types
        // with separate definitions, so looking up one never yields the other.
        module.viewModel<DeliveryEntryForExistingViewModel>(
            definition = DeliveryEntryForExistingViewModelFactory
        )

        module.viewModel<DeliveryEntryForNewViewModel>(
            definition = DeliveryEntryForNewViewModelFactory
        )

        module.viewModel<DeliveryEntryFlatSelectionViewModel>(
            definition = DeliveryEntryFlatSelectionViewModelFactory
        )

        module.viewModel<VisitorSearchViewModel>(
            definition = VisitorSearchViewModelFactory
        )

        // EntryViewModel is bound only by its exact class. No secondary types are declared, so a
        // lookup through a supertype or interface will not find this definition.
        module.viewModel<EntryViewModel>(
            definition = EntryViewModelFactory
        )

        module.viewModel<VisitorEntryViewModel>(
            definition = VisitorEntryViewModelFactory
        )

        module.viewModel<EntryWithFlatSelectionViewModel>(
            definition = EntryWithFlatSelectionViewModelFactory
        )

        module.viewModel<AddNewVisitorViewModel>(
            definition = AddNewVisitorViewModelDefinition
        )

        module.viewModel<VisitorInformationChangeViewModel>(
            definition = VisitorInformationChangeViewModelDefinition
        )

        module.viewModel<DatabaseViewModel>(
            definition = DatabaseViewModelDefinition
        )

        module.viewModel<SelectUnitHolderViewModel>(
            definition = SelectUnitHolderViewModelDefinition
        )

        module.viewModel<UnitsViewModel>(
            definition = UnitsViewModelDefinition
        )
    }
}
