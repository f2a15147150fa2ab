/*
 * Wires the app's objects together with Koin. The feature modules declare request objects,
 * repositories and view models. The network module builds one OkHttp client and turns it into the
 * Retrofit Api that the request layer is built on. Paged screens get a PagingController around a
 * list source that wraps the same repository instance the view model receives. View models that
 * need screen data, such as a Guest or a visitor row, take it as Koin parameters when they are
 * resolved.
 */
package com.lanravik.sentinel

import android.content.Context
import android.content.pm.ApplicationInfo
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.lanravik.network.Api
import com.lanravik.network.AuthHeaderInterceptor
import com.lanravik.network.BackendConfig
import com.lanravik.network.ConnectivityInterceptor
import com.lanravik.network.ErrorResponseInterceptor
import com.lanravik.network.UnauthenticatedInterceptor
import com.lanravik.network.model.Guest
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.domain.GuestEntryRequest
import com.lanravik.sentinel.domain.GuestListRequest
import com.lanravik.sentinel.domain.GuestOtpVerificationRequest
import com.lanravik.sentinel.domain.InsideVisitorListRequest
import com.lanravik.sentinel.domain.LoginRequest
import com.lanravik.sentinel.domain.LogoutRequest
import com.lanravik.sentinel.domain.MessagesRequest
import com.lanravik.sentinel.domain.RegularVisitorDetailsRequest
import com.lanravik.sentinel.domain.VisitorCheckOutRequest
import com.lanravik.sentinel.repository.GuestEntryRepository
import com.lanravik.sentinel.repository.GuestListRepository
import com.lanravik.sentinel.repository.GuestVerificationRepository
import com.lanravik.sentinel.repository.InsideVisitorListRepository
import com.lanravik.sentinel.repository.LoginRepository
import com.lanravik.sentinel.repository.LogoutRepository
import com.lanravik.sentinel.repository.MessagesRepository
import com.lanravik.sentinel.repository.RegularVisitorDetailsRepository
import com.lanravik.sentinel.repository.VisitorCheckOutRepository
import com.lanravik.sentinel.ui.helper.GuestListSource
import com.lanravik.sentinel.ui.helper.InsideVisitorSource
import com.lanravik.sentinel.ui.helper.MessageListSource
import com.lanravik.sentinel.viewmodel.AllDetailsViewModel
import com.lanravik.sentinel.viewmodel.GuestEntryViewModel
import com.lanravik.sentinel.viewmodel.GuestListViewModel
import com.lanravik.sentinel.viewmodel.GuestVerificationViewModel
import com.lanravik.sentinel.viewmodel.LoginViewModel
import com.lanravik.sentinel.viewmodel.MessagesViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorDetailsViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel
import com.lanravik.sentinel.viewmodel.VisitorCheckOutViewModel
import com.lanravik.sentinel.viewmodel.VisitorDetailsViewModel
import com.lanravik.sentinel.viewmodel.WithVehicleViewModel
import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel
import imageloader.ImageLoader
import media.MediaHelperImpl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val guestModule = module {

    // A factory gives a fresh instance on every resolution, so requests and repositories here are
    // never shared between callers.
    factory { GuestListRequest(get()) }
    factory { GuestOtpVerificationRequest(get()) }
    factory { GuestEntryRequest(get()) }

    factory { GuestVerificationRepository(get()) }
    factory { GuestListRepository(get()) }
    factory { GuestEntryRepository(get()) }

    // Callers must pass a Guest as a parameter when they resolve this view model; the remaining
    // argument is resolved by type from the graph.
    viewModel { (guest: Guest) ->
        GuestVerificationViewModel(guest, get())
    }

    viewModel {
        // One repository instance is shared by the paging source and the view model
        val repository = GuestListRepository(get())
        GuestListViewModel(
            PagingController(
                GuestListSource(repository)
            ),
            repository
        )
    }

    viewModel { (guest: Guest) ->
        GuestEntryViewModel(guest, get())
    }
}

val insideVisitorModule = module {

    factory { InsideVisitorListRequest(api = get()) }
    factory { InsideVisitorListRepository(get()) }
    factory { VisitorCheckOutRequest(api = get()) }
    factory { VisitorCheckOutRepository(get()) }

    // VisitorListFragment opens this scope by name and resolves VisitorDetailsViewModel in it.
    scope(named("VISITOR_INSIDE_LIST_SCOPE")) {
        // A scoped definition keeps one instance per open scope, so everything that resolves it
        // inside the same scope instance shares it until the scope is closed.
        scoped { VisitorDetailsViewModel() }
        // Shadows the factory above within this scope, giving one repository per scope instead of
        // a new one per lookup.
        scoped { InsideVisitorListRepository(get()) }
    }

    viewModel {
        // The explicit type argument makes get() use the InsideVisitorListRequest factory; this
        // repository is private to this view model and its paging source.
        val repository = InsideVisitorListRepository(get<InsideVisitorListRequest>())
        WithoutVehicleViewModel(
            PagingController(
                InsideVisitorSource(repository)
            ),
            repository // Pass the repository
        )
    }

    // Builds its own repository rather than reusing the one above, so the with-vehicle and
    // without-vehicle lists hold independent state.
    viewModel {
        val repository = InsideVisitorListRepository(get<InsideVisitorListRequest>())
        WithVehicleViewModel(
            PagingController(
                InsideVisitorSource(repository)
            ),
            repository // Pass the repository
        )
    }
    viewModel { AllDetailsViewModel(get()) }
    // Takes the selected VisitorDetails as a parameter, so this view model can't be resolved
    // without one.
    viewModel { (visitorDetails: VisitorDetails) ->
        VisitorCheckOutViewModel(visitorDetails, get())
    }
}

val messageModule = module {
    factory { MessagesRequest(get()) }
    factory { MessagesRepository(get()) }
    viewModel {
        // Same pattern as the other paged lists: the source and the view model share one
        // repository, so a change made through the view model is visible to the pager.
        val repository = MessagesRepository(get())
        MessagesViewModel(
            PagingController(MessageListSource(repository)),
            repository,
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

val mediaModule = module {
    // Registered under the ImageLoader<String> type, so callers must ask for that interface and
    // pass a Context parameter; asking for MediaHelperImpl directly would find no definition.
    factory<ImageLoader<String>> { (context: Context) ->
        MediaHelperImpl(context)
    }
}

val regularVisitorDetailsModule: Module = module {
    factory<RegularVisitorDetailsRequest> { RegularVisitorDetailsRequest(get()) }
    factory { RegularVisitorDetailsRepository(get()) }
    // The visitor list is nullable, so callers may pass null as the parameter.
    viewModel { (visitors: List<VisitorLogModel.VisitorUnitAssociations>?) -> RegularVisitorDetailsViewModel(visitors, get()) }
}

val regularVisitorEditModule: Module = module {
    // Both trailing arguments are resolved by type from definitions in the loaded modules.
    viewModel { (row: RegularVisitorRow) -> RegularVisitorEditViewModel(row, get(), get()) }
}

val networkModule: Module = module {
    // Each interceptor is a single, so one instance serves every request for the app's lifetime.
    single { StethoInterceptor() }
    single { AuthHeaderInterceptor() }
    // androidContext() only works if Koin was started with an Android context.
    single { ConnectivityInterceptor(androidContext()) }
    single { UnauthenticatedInterceptor() }
    single { ErrorResponseInterceptor() }

    // Because the Api is a single, the client, timeouts and base URL are fixed the first time it
    // is resolved.
    single {
        val stethoInterceptor: StethoInterceptor = get()
        val authHeaderInterceptor: AuthHeaderInterceptor = get()
        val connectivityInterceptor: ConnectivityInterceptor = get()
        val unauthenticatedInterceptor: UnauthenticatedInterceptor = get()
        val errorResponseInterceptor: ErrorResponseInterceptor = get()

        // Connect and read each wait up to 60 seconds; other timeouts keep OkHttp defaults.
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .apply {
                // Stetho runs as a network interceptor; the app's own interceptors run at application level
                networkInterceptors().add(stethoInterceptor)
                // Added before the app's own interceptors, so it logs each request before the auth
                // header is attached and each response after they have handled it; in debuggable
                // builds BODY buffers and logs full bodies.
                addInterceptor(HttpLoggingInterceptor().apply {
                    // The bitwise check is nonzero only when the manifest flag is set, so release
                    // builds fall to NONE.
                    level = if ((androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                        HttpLoggingInterceptor.Level.BODY
                    else
                        HttpLoggingInterceptor.Level.NONE
                })

                // Application interceptors run in the order added: connectivity, then auth,
                // unauthenticated and error handling on the way out; responses pass back through
                // them in reverse.
                interceptors().add(connectivityInterceptor)
                interceptors().add(authHeaderInterceptor)
                interceptors().add(unauthenticatedInterceptor)
                interceptors().add(errorResponseInterceptor)
            }
            .build()
            .let {
                // Gson converts request and response bodies, and each relative path in Api
                // resolves against the configured base URL.
                Retrofit.Builder()
                    .client(it)
                    .baseUrl(BackendConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api::class.java)
            }
    }
}
