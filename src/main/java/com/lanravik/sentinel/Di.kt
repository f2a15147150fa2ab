package com.lanravik.sentinel

import com.lanravik.network.model.Guest
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.domain.GuestEntryRequest
import com.lanravik.sentinel.domain.GuestListRequest
import com.lanravik.sentinel.domain.GuestOtpVerificationRequest
import com.lanravik.sentinel.domain.InsideVisitorListRequest
import com.lanravik.sentinel.domain.VisitorCheckOutRequest
import com.lanravik.sentinel.repository.GuestEntryRepository
import com.lanravik.sentinel.repository.GuestListRepository
import com.lanravik.sentinel.repository.GuestVerificationRepository
import com.lanravik.sentinel.repository.InsideVisitorListRepository
import com.lanravik.sentinel.repository.VisitorCheckOutRepository
import com.lanravik.sentinel.ui.helper.GuestListSource
import com.lanravik.sentinel.ui.helper.InsideVisitorSource
import com.lanravik.sentinel.viewmodel.GuestEntryViewModel
import com.lanravik.sentinel.viewmodel.GuestListViewModel
import com.lanravik.sentinel.viewmodel.GuestVerificationViewModel
import com.lanravik.sentinel.viewmodel.VisitorDetailsViewModel
import com.lanravik.sentinel.viewmodel.WithVehicleViewModel
import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val guestModule = module {

    // factory creates a new instance on every lookup, so no caller shares one here.
    factory { GuestListRequest(get()) }
    factory { GuestOtpVerificationRequest(get()) }
    factory { GuestEntryRequest(get()) }

    factory { GuestVerificationRepository(get()) }
    factory { GuestListRepository(get()) }
    factory { GuestEntryRepository(get()) }

    // The Guest must be passed as an injection parameter, or resolution fails.
    viewModel { (guest: Guest) ->
        GuestVerificationViewModel(guest, get())
    }

    viewModel {
        // One repository instance is shared by the paging source and the view model
        val repository = GuestListRepository(get())
        GuestListViewModel(
            pager = PagingController(
                source = GuestListSource(repository)
            ),
            repository = repository
        )
    }

    viewModel { (guest: Guest) ->
        GuestEntryViewModel(guest, get())
    }
}

val insideVisitorModule = module {

    factory { InsideVisitorListRequest(api = get()) }
    factory { InsideVisitorListRepository(request = get()) }
    factory { VisitorCheckOutRequest(api = get()) }
    factory { VisitorCheckOutRepository(request = get()) }

    scope(named("visitorDetailsScope")) {
        // A scoped instance is shared within one open scope, not bound to a ViewModelStore, and
        // lives only until that scope is closed.
        scoped { VisitorDetailsViewModel() }
    }

    viewModel {
        // Built directly instead of with get() so the paging source and the view model hold the
        // same repository. Two factory lookups would give two separate instances.
        val repository = InsideVisitorListRepository(get<InsideVisitorListRequest>())
        WithoutVehicleViewModel(
            pager = PagingController(
                source = InsideVisitorSource(repository)
            ),
            repository = repository // Pass the repository
        )
    }

    viewModel {
        // Kept apart from the list without vehicles: each view model gets its own repository and
        // pager, so their paging state never mixes.
        val repository = InsideVisitorListRepository(get<InsideVisitorListRequest>())
        WithVehicleViewModel(
            pager = PagingController(
                source = InsideVisitorSource(repository)
            ),
            repository = repository // Pass the repository
        )
    }
}
