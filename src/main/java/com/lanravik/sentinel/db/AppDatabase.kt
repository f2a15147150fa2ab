/*
 * Room database with three tables: blocks, units and alerts. getInstance builds it once and then
 * hands the same instance to every caller. Callers reach each table through the abstract DAO
 * accessors, and Room generates their code. The schema is at version 9 with destructive fallback,
 * so a version change with no migration drops and recreates the tables, and stored rows are lost.
 */
package com.lanravik.sentinel.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanravik.sentinel.db.model.AlertsEntity
import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.db.model.UnitEntity

/**
 * Main database description.
 * CRUD DAOs are defined below.
 **/

@Database(
    entities = [BlockEntity::class, UnitEntity::class, AlertsEntity::class],
    exportSchema = false,
    version = 9
)
abstract class AppDatabase : RoomDatabase() {
    companion object {

        /**
         * Holds the single instance; it stays null until the first getInstance call.
         */
        private var appDatabase: AppDatabase? = null
        @Synchronized
        fun getInstance(context: Context): AppDatabase {
            // @Synchronized keeps two threads from both seeing null and building two databases.
            if (appDatabase == null) {
                // The application context is used so the singleton does not hold on to an Activity
                // passed in by the caller.
                val applicationContext = context.applicationContext
                appDatabase =
                    Room.databaseBuilder(
                        applicationContext,
                        AppDatabase::class.java,
                        "MyDatabase.db"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return appDatabase!!
        }
    }

    abstract fun alertsDao(): AlertsDao
    abstract fun blockDao(): BlockDao
    abstract fun unitDao(): UnitDao
}
