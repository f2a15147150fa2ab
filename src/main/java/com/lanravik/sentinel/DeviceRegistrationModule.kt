/*
 * Declares a Koin module with three factory definitions, so every request for one of these types
 * builds a fresh instance and none is shared.
 */
package com.lanravik.sentinel

import android.content.Context
import com.lanravik.sentinel.domain.DeviceRegistrationRequest
import com.lanravik.sentinel.push_notification.DeviceRegistrationUtil
import com.lanravik.sentinel.repository.DeviceRegistrationRepository
import org.koin.dsl.module

val deviceRegistrationModule = module {

    factory<DeviceRegistrationRequest>(definition = DeviceRegistrationRequestFactory)

    // The repository built here is the one the util definition below gets through get() each time
    // it is created.
    factory<DeviceRegistrationRepository>(definition = DeviceRegistrationRepositoryFactory)

    // Context is destructured from the request parameters, so callers must pass it when they ask
    // for the util.
    factory { (context: Context) ->
        DeviceRegistrationUtil(
            context = context,
            repository = get<DeviceRegistrationRepository>()
        )
    }
}
