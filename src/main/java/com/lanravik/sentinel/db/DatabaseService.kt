/*
 * Implements QueriesInterface by passing each call to the DAO for its table, with no extra logic.
 * The one AppDatabase it is given supplies the DAOs. Writes and deletes are suspend functions and
 * must run from a coroutine. The list reads for blocks and units return Room Flows, which emit
 * again whenever their tables change. Alerts are read once as a plain list.
 */
package com.lanravik.sentinel.db

import com.lanravik.sentinel.db.model.AlertsEntity
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.db.model.UnitEntity
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of @QueriesInterface in the project
 * All database operations are performed here
 **/

class DatabaseService(
    private val appDatabase: AppDatabase
) : QueriesInterface {

    /**
     * Insert conflict behaviour is whatever AlertsDao.insertAlerts declares.
     */
    override suspend fun insertAlerts(entity: AlertsEntity) {
        return appDatabase.alertsDao().insertAlerts(entity)
    }

    override suspend fun deleteAlert(alertId: String) {
        return appDatabase.alertsDao().deleteAlert(alertId)
    }

    /**
     * Removes every alert row.
     */
    override suspend fun deleteAlertList() {
        return appDatabase.alertsDao().deleteList()
    }

    /**
     * Returns a one-time snapshot of the alerts, not a Flow, so later inserts are not seen until
     * this is called again.
     */
    override suspend fun getAlertsList(): List<AlertsEntity> {
        return appDatabase.alertsDao().getAlertList()
    }

    override suspend fun insertBlocks(entity: BlockEntity) {
        return appDatabase.blockDao().insertBlocks(entity)
    }

    /**
     * Both arguments may be null; the DAO query decides what a null block id matches.
     */
    override suspend fun updateBlockName(blockName: String?, blockId: String?) {
        return appDatabase.blockDao().updateBlockName(blockName, blockId)
    }

    override suspend fun deleteBlocks(blockId: String) {
        return appDatabase.blockDao().deleteBlocks(blockId)
    }

    /**
     * This no-argument overload clears the whole block table. The overload above removes a single
     * block by id.
     */
    override suspend fun deleteBlocks() {
        return appDatabase.blockDao().deleteBlocks()
    }

    /**
     * Not suspend: the Flow starts querying only when it is collected.
     */
    override fun getBlockList(): Flow<List<BlockEntity>> {
        return appDatabase.blockDao().getBlockList()
    }

    override suspend fun insertUnits(entity: UnitEntity) {
        return appDatabase.unitDao().insertUnits(entity)
    }

    /**
     * Never null: the Room Flow comes straight from the DAO and emits again when units change.
     */
    override fun getBlockSpecificUnits(): Flow<List<BlockAndBlockSpecificUnits>> {
        return appDatabase.unitDao().getBlockSpecificUnits()
    }

    override fun getUnitList(): Flow<List<UnitEntity>> {
        return appDatabase.unitDao().getUnitList()
    }

    /**
     * Units are deleted by a Long id here, but updateUnit takes unitId as a String.
     */
    override suspend fun deleteUnits(unitId: Long) {
        return appDatabase.unitDao().deleteUnits(unitId)
    }

    /**
     * Clears every unit row.
     */
    override suspend fun deleteUnits() {
        return appDatabase.unitDao().deleteUnits()
    }

    /**
     * The ten nullable values are passed on in the same order to UnitDao.updateUnit, so changing
     * this order would write values into the wrong columns.
     */
    override suspend fun updateUnit(
        unitNumber: String?,
        filled: String?,
        lockdownStatus: String?,
        phoneNumber: String?,
        notificationStatus: String?,
        approvalStatus: String?,
        occupancyStatus: String?,
        occupancyCount: String?,
        blockId: String?,
        unitId: String?
    ) {
        return appDatabase.unitDao().updateUnit(
            unitNumber,
            filled,
            lockdownStatus,
            phoneNumber,
            notificationStatus,
            approvalStatus,
            occupancyStatus,
            occupancyCount,
            blockId,
            unitId
        )
    }
}
