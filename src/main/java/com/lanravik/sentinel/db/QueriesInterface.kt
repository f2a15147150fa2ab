/*
 * Suspending one-shot reads and writes for alerts, blocks and units, plus three reads returned as
 * Flow: blocks, units, and blocks with their units.
 */
package com.lanravik.sentinel.db

import com.lanravik.sentinel.db.model.AlertsEntity
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.db.model.UnitEntity

interface QueriesInterface {
    suspend fun deleteAlert(alertId: String)

    suspend fun deleteAlertList()

    suspend fun deleteBlocks(blockId: String)

    suspend fun deleteBlocks()

    suspend fun deleteUnits(unitId: Long)

    suspend fun deleteUnits()

    suspend fun getAlertsList(): List<AlertsEntity>

    fun getBlockList(): kotlinx.coroutines.flow.Flow<List<BlockEntity>>

    fun getBlockSpecificUnits(): kotlinx.coroutines.flow.Flow<List<BlockAndBlockSpecificUnits>>

    fun getUnitList(): kotlinx.coroutines.flow.Flow<List<UnitEntity>>

    suspend fun insertAlerts(alertsEntity: AlertsEntity)

    suspend fun insertBlocks(blockEntity: BlockEntity)

    suspend fun insertUnits(unitEntity: UnitEntity)

    suspend fun updateBlockName(blockName: String?, blockId: String?)

    /**
     * Every unit column is passed as nullable text, and the block and unit ids are strings here,
     * while deleteUnits(unitId) takes the id as Long.
     */
    suspend fun updateUnit(unitNumber: String?, filled: String?, lockdownStatus: String?, phoneNumber: String?, notificationStatus: String?, approvalStatus: String?, occupancyStatus: String?, occupancyCount: String?, blockId: String?, unitId: String?)

}
