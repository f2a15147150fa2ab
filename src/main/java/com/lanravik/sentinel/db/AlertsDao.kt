/*
 * Room access to the alerts table: read every row, insert one (a row with the same key is
 * replaced), delete the rows of one visitor_id, or clear all.
 */
package com.lanravik.sentinel.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.lanravik.sentinel.db.model.AlertsEntity

@Dao
interface AlertsDao {
    @Query("DELETE FROM alerts")
    suspend fun deleteList()

    @Query("SELECT * FROM alerts")
    suspend fun getAlertList(): List<AlertsEntity>

    @Insert(onConflict = 1)
    suspend fun insertAlerts(alertsEntity: AlertsEntity)

    @Query("DELETE FROM alerts where visitor_id = :id")
    suspend fun deleteAlert(id: String)
}
