/*
 * Application entry point that sets up process-wide services in onCreate. It plants a Timber tree,
 * starts Koin with every feature module, and initialises Kotpref. It then schedules a daily
 * cache-clearing worker through WorkManager. Because the Application also implements
 * Configuration.Provider, WorkManager takes its configuration from here whenever it initialises on
 * demand.
 */
package com.lanravik

import android.app.Application
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.lanravik.sentinel.ClearCacheWorker
import com.lanravik.sentinel.addRegularVisitorModule
import com.lanravik.sentinel.alertsModule
import com.lanravik.sentinel.awsModule
import com.lanravik.sentinel.callModule
import com.lanravik.sentinel.commercialVehicleModule
import com.lanravik.sentinel.dashboardModule
import com.lanravik.sentinel.dbModule
import com.lanravik.sentinel.deviceRegistrationModule
import com.lanravik.sentinel.entryModule
import com.lanravik.sentinel.findParkingModule
import com.lanravik.sentinel.getKnowlarityModule
import com.lanravik.sentinel.guardApprovalModule
import com.lanravik.sentinel.guardPatrollingModule
import com.lanravik.sentinel.guestModule
import com.lanravik.sentinel.insideVisitorModule
import com.lanravik.sentinel.logoutModule
import com.lanravik.sentinel.loginModule
import com.lanravik.sentinel.mediaModule
import com.lanravik.sentinel.messageModule
import com.lanravik.sentinel.networkModule
import com.lanravik.sentinel.regularVisitorDetailsModule
import com.lanravik.sentinel.regularVisitorEditModule
import com.lanravik.sentinel.regularVisitorModule
import com.lanravik.sentinel.reportsModule
import com.lanravik.sentinel.residentSearchModule
import com.lanravik.sentinel.residentVehicleSearchModule
import com.lanravik.sentinel.splashModule
import com.lanravik.sentinel.visitorLogModule
import logging.LoggingTree
import com.chibatching.kotpref.Kotpref
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BaseApplication : Application(), Configuration.Provider {
    // WorkManager starts on demand with the default configuration.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Runs once per process, before any activity. Later steps rely on the earlier ones, so the
     * order here matters.
     */
    override fun onCreate() {
        super.onCreate()

        // Planting the tree first sends all later Timber output from onCreate to LoggingTree.
        Timber.plant(LoggingTree())

        // androidContext lets module definitions resolve the application Context. Koin creates
        // most definitions only when they are first requested.
        startKoin {
            androidContext(this@BaseApplication)
            modules(
                networkModule,
                awsModule,
                mediaModule,
                splashModule,
                loginModule,
                deviceRegistrationModule,
                logoutModule,
                dashboardModule,
                dbModule,
                alertsModule,
                messageModule,
                insideVisitorModule,
                guardApprovalModule,
                regularVisitorModule,
                residentSearchModule,
                findParkingModule,
                visitorLogModule,
                entryModule,
                reportsModule,
                guardPatrollingModule,
                addRegularVisitorModule,
                guestModule,
                commercialVehicleModule,
                residentVehicleSearchModule,
                callModule,
                getKnowlarityModule,
                regularVisitorEditModule,
                regularVisitorDetailsModule,

            )
        }

        // Kotpref must be initialised before any KotprefModel property, such as AuthPref or
        // UserPref, is read or written.
        Kotpref.init(this)

        // With the idle requirement, WorkManager runs the cleanup only while the device is idle,
        // so a run can be delayed well past one day.
        val constraints = Constraints
            .Builder()
            .setRequiresDeviceIdle(true)
            .build()

        // Define the PeriodicWorkRequest to run the worker
        val myWorkRequest: PeriodicWorkRequest.Builder =
            PeriodicWorkRequestBuilder<ClearCacheWorker>(1L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .addTag("Cache Cleanup")

        // Initialize WorkManager and start the periodic request
        // with this code our function will be called every day
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "Cache Cleanup",
            ExistingPeriodicWorkPolicy.REPLACE,
            myWorkRequest.build()
        )
    }
}
