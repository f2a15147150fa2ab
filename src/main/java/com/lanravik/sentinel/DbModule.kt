/*
 * Registers the database layer as Koin singletons: one AppDatabase obtained from the Android
 * application, and one DatabaseService built on that same instance.
 */
package com.lanravik.sentinel

import com.lanravik.sentinel.db.AppDatabase
import com.lanravik.sentinel.db.DatabaseService

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

object DbModule : (Module) -> Unit {
    override operator fun invoke(module: Module) {

        module.single {
            AppDatabase.getInstance(androidApplication())
        }
        module.single {
            DatabaseService(get<AppDatabase>())
        }
    }
}
