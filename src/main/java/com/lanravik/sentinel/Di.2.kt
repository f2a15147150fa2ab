package com.lanravik.sentinel

import android.content.Context
import com.lanravik.network.model.VisitorDetails
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.domain.InsideVisitorListRequest
import com.lanravik.sentinel.domain.LoginRequest
import com.lanravik.sentinel.domain.LogoutRequest
import com.lanravik.sentinel.domain.MessagesRequest
import com.lanravik.sentinel.domain.VisitorCheckOutRequest
import com.lanravik.sentinel.repository.InsideVisitorListRepository
import com.lanravik.sentinel.repository.LoginRepository
import com.lanravik.sentinel.repository.LogoutRepository
import com.lanravik.sentinel.repository.MessagesRepository
import com.lanravik.sentinel.repository.VisitorCheckOutRepository
import com.lanravik.sentinel.ui.helper.MessageListSource
import com.lanravik.sentinel.viewmodel.AllDetailsViewModel
import com.lanravik.sentinel.viewmodel.LoginViewModel
import com.lanravik.sentinel.viewmodel.MessagesViewModel
import com.lanravik.sentinel.viewmodel.VisitorCheckOutViewModel
import com.lanravik.sentinel.viewmodel.WithVehicleViewModel
import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel
import media.MediaHelper
import media.MediaHelperImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val messageModule = module {
    factory { MessagesRequest(get()) }
    factory { MessagesRepository(get()) }
    viewModel {
        // One repository instance is handed to both the paging source and the view model, so both
        // work on the same object; two separate resolutions of the factory would yield two
        // different instances.
        val repository = MessagesRepository(get())
        MessagesViewModel(
            pagingController = PagingController(MessageListSource(repository)),
            repository = repository,
        )
    }
}

val logoutModule = module {
    factory { LogoutRequest(get()) }
    factory { LogoutRepository(get()) }
}

val loginModule = module{
    factory { LoginRequest(get()) }
    factory { LoginRepository(get()) }
    viewModel {
        LoginViewModel(get())
    }
}

val insideVisitorModule = module {
    factory { InsideVisitorListRequest(get()) }
    factory { InsideVisitorListRepository(get()) }
    factory { VisitorCheckOutRequest(get()) }
    factory { VisitorCheckOutRepository(get()) }
    // This scoped instance is returned only when resolved inside a scope created with this
    // qualifier, and lives until that scope closes.
    scope(named("VISITOR_INSIDE_LIST_SCOPE")) {
        scoped { InsideVisitorListRepository(get()) }
    }
    viewModel {
        // Resolved outside the named scope, so this uses the factory and gives each view model its
        // own repository, shared with its paging source.
        val repository = get<InsideVisitorListRepository>()
        WithoutVehicleViewModel(
            repository = repository,
            pagingController = PagingController(InsideVisitorPagingSourceWithout(repository)),
            checkoutRepository = VisitorCheckOutRepository(get())
        )
    }
    viewModel {
        val repository = get<InsideVisitorListRepository>()
        WithVehicleViewModel(
            repository = repository,
            pagingController = PagingController(insideVisitorPagingSourceWITH(repository)),
            checkoutRepository = VisitorCheckOutRepository(get())
        )
    }
    viewModel { AllDetailsViewModel(get()) }
    // The caller must supply the details as an injection parameter; resolving without one fails.
    viewModel { (visitorDetails: VisitorDetails) ->
        VisitorCheckOutViewModel(visitorDetails, get())
    }
}

val mediaModule = module {
    // The caller must pass a Context as a parameter, and each resolution creates a new helper.
    factory<MediaHelper<String>> { (context: Context) ->
        MediaHelperImpl(context)
    }
}
