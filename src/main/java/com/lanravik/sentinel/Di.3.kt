package com.lanravik.sentinel

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.lanravik.network.Api
import com.lanravik.network.AuthHeaderInterceptor
import com.lanravik.network.BackendConfig
import com.lanravik.network.ConnectivityInterceptor
import com.lanravik.network.ErrorResponseInterceptor
import com.lanravik.network.UnauthenticatedInterceptor
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.sentinel.domain.MessagesRequest
import com.lanravik.sentinel.domain.RegularVisitorDetailsRequest
import com.lanravik.sentinel.repository.MessagesRepository
import com.lanravik.sentinel.repository.RegularVisitorDetailsRepository
import com.lanravik.sentinel.viewmodel.MessagesViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorDetailsViewModel
import com.lanravik.sentinel.viewmodel.RegularVisitorEditViewModel
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val messageModule: Module = module {
    factory<MessagesRequest> { MessagesRequest(get()) }
    factory { MessagesRepository(get()) }
    viewModel { MessagesViewModel(get()) }
}

val regularVisitorDetailsModule: Module = module {
    factory<RegularVisitorDetailsRequest> { RegularVisitorDetailsRequest(get()) }
    factory { RegularVisitorDetailsRepository(get()) }
    // The visitors value must be supplied with parametersOf when the view model is requested.
    viewModel { (visitors) -> RegularVisitorDetailsViewModel(visitors, get()) }
}

val regularVisitorEditModule: Module = module {
    // The row must be supplied with parametersOf when the view model is requested.
    viewModel { (row: RegularVisitorRow) -> RegularVisitorEditViewModel(row, get(), get()) }
}

val networkModule: Module = module {
    single { StethoInterceptor() }
    single { AuthHeaderInterceptor() }
    // androidContext() throws unless startKoin registered a context.
    single { ConnectivityInterceptor(androidContext()) }
    single { UnauthenticatedInterceptor() }
    single { ErrorResponseInterceptor() }

    // A single, so one client and one Api instance are shared by every request class.
    single {
        val stethoInterceptor: StethoInterceptor = get()
        val authHeaderInterceptor: AuthHeaderInterceptor = get()
        val connectivityInterceptor: ConnectivityInterceptor = get()
        val unauthenticatedInterceptor: UnauthenticatedInterceptor = get()
        val errorResponseInterceptor: ErrorResponseInterceptor = get()

        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .apply {
                // Stetho runs as a network interceptor; the app's own interceptors run at application level
                networkInterceptors().add(stethoInterceptor)
                // Added before the app's own interceptors, so it logs each request before the auth
                // header is attached and each response after they have handled it; BODY buffers
                // and logs full bodies.
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })

                // Application interceptors run in the order added, so the connectivity check comes
                // first and responses pass back through them in reverse.
                interceptors().add(connectivityInterceptor)
                interceptors().add(authHeaderInterceptor)
                interceptors().add(unauthenticatedInterceptor)
                interceptors().add(errorResponseInterceptor)
            }
            .build()
            .let {
                Retrofit.Builder()
                    .client(it)
                    .baseUrl(BackendConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api::class.java)
            }
    }
}
