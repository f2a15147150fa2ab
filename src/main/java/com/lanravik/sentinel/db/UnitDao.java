package com.lanravik.sentinel.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits;
import com.lanravik.sentinel.db.model.UnitEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@Dao
public interface UnitDao {
    @Query("DELETE FROM unit WHERE id = :unitId")
    Object deleteUnits(long unitId, Continuation<? super Unit> continuation);

    @Query("DELETE FROM unit")
    Object deleteUnits(Continuation<? super Unit> continuation);

    @Query("SELECT * FROM block WHERE id IN(SELECT DISTINCT(block_id) FROM unit)")
    @Transaction
    kotlinx.coroutines.flow.Flow<List<BlockAndBlockSpecificUnits>> getBlockSpecificUnits();

    @Query("SELECT * FROM unit")
    kotlinx.coroutines.flow.Flow<List<UnitEntity>> getUnitList();

    /**
     * Strategy 1 is Room's REPLACE, so an insert with an existing id overwrites that row.
     */
    @Insert(onConflict = 1)
    Object insertUnits(UnitEntity unitEntity, Continuation<? super Unit> continuation);

    /**
     * All nine columns are set on every call, and a null argument writes NULL into its column.
     */
    @Query("UPDATE unit SET unit_no = :unitNumber, filled = :filled, lockdown_status = :lockdownStatus, phone_number = :phoneNumber, notification_status = :notificationStatus, approval_status = :approvalStatus, occupancy_status = :occupancyStatus, occupancy_count = :occupancyCount, block_id = :blockId WHERE id =:unitId ")
    Object updateUnit(String unitNumber, String filled, String lockdownStatus, String phoneNumber, String notificationStatus, String approvalStatus, String occupancyStatus, String occupancyCount, String blockId, String unitId, Continuation<? super Unit> continuation);
}
