package com.lanravik.sentinel.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.lanravik.sentinel.db.model.AlertsEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending Room DAO: each call takes a Continuation and returns Object.
 */
@Dao
public interface AlertsDao {
    @Query("DELETE FROM alerts")
    Object deleteList(Continuation<? super Unit> continuation);

    @Query("SELECT * FROM alerts")
    Object getAlertList(Continuation<? super List<AlertsEntity>> continuation);

    /**
     * onConflict 1 is REPLACE, so an alert whose visitor_id already exists overwrites that row.
     */
    @Insert(onConflict = 1)
    Object insertAlerts(AlertsEntity alertsEntity, Continuation<? super Unit> continuation);

    /**
     * visitor_id is the primary key, so this removes at most one row.
     */
    @Query("DELETE FROM alerts where visitor_id = :id")
    Object deleteAlert(String id, Continuation<? super Unit> continuation);
}
