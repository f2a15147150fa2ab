/*
 * Room access to the unit table: insert (a row with the same key is replaced), rewrite one unit's
 * columns, delete one or all, and watch units as Flow, which emits again when the tables it reads
 * change.
 */
package com.lanravik.sentinel.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.db.model.UnitEntity

@Dao
interface UnitDao {
    @Query("DELETE FROM unit WHERE id = :unitId")
    suspend fun deleteUnits(unitId: Long)

    @Query("DELETE FROM unit")
    suspend fun deleteUnits()

    @Query("SELECT * FROM block WHERE id IN(SELECT DISTINCT(block_id) FROM unit)")
    @Transaction
    fun getBlockSpecificUnits(): kotlinx.coroutines.flow.Flow<List<BlockAndBlockSpecificUnits>>

    @Query("SELECT * FROM unit")
    fun getUnitList(): kotlinx.coroutines.flow.Flow<List<UnitEntity>>

    @Insert(onConflict = 1)
    suspend fun insertUnits(unitEntity: UnitEntity)

    /**
     * Every listed column is overwritten, so a null argument stores null; an id matching no row
     * changes nothing.
     */
    @Query("UPDATE unit SET unit_no = :unitNumber, filled = :filled, lockdown_status = :lockdownStatus, phone_number = :phoneNumber, notification_status = :notificationStatus, approval_status = :approvalStatus, occupancy_status = :occupancyStatus, occupancy_count = :occupancyCount, block_id = :blockId WHERE id =:unitId ")
    suspend fun updateUnit(unitNumber: String?, filled: String?, lockdownStatus: String?, phoneNumber: String?, notificationStatus: String?, approvalStatus: String?, occupancyStatus: String?, occupancyCount: String?, blockId: String?, unitId: String?)
}
