package com.lanravik.sentinel.db;

import com.lanravik.sentinel.db.model.AlertsEntity;
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits;
import com.lanravik.sentinel.db.model.BlockEntity;
import com.lanravik.sentinel.db.model.UnitEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * This is a combined query surface over blocks, units and alerts. Writes and getAlertsList return
 * through the continuation. The block and unit lists are streams that re-emit when their tables
 * change.
 */
public interface QueriesInterface {
    Object deleteAlert(String alertId, Continuation<? super Unit> continuation);

    Object deleteAlertList(Continuation<? super Unit> continuation);

    /**
     * This overload deletes one block by id. The overload without arguments clears the whole
     * table.
     */
    Object deleteBlocks(String blockId, Continuation<? super Unit> continuation);

    Object deleteBlocks(Continuation<? super Unit> continuation);

    Object deleteUnits(long unitId, Continuation<? super Unit> continuation);

    Object deleteUnits(Continuation<? super Unit> continuation);

    Object getAlertsList(Continuation<? super List<AlertsEntity>> continuation);

    kotlinx.coroutines.flow.Flow<List<BlockEntity>> getBlockList();

    kotlinx.coroutines.flow.Flow<List<BlockAndBlockSpecificUnits>> getBlockSpecificUnits();

    kotlinx.coroutines.flow.Flow<List<UnitEntity>> getUnitList();

    Object insertAlerts(AlertsEntity alertsEntity, Continuation<? super Unit> continuation);

    Object insertBlocks(BlockEntity blockEntity, Continuation<? super Unit> continuation);

    Object insertUnits(UnitEntity unitEntity, Continuation<? super Unit> continuation);

    /**
     * The name comes before the id, matching the bind order of the block UPDATE.
     */
    Object updateBlockName(String blockName, String blockId, Continuation<? super Unit> continuation);

    /**
     * Every unit column is overwritten, so callers must pass the current value for any field they
     * do not mean to change.
     */
    Object updateUnit(String unitNumber, String filled, String lockdownStatus, String phoneNumber, String notificationStatus, String approvalStatus, String occupancyStatus, String occupancyCount, String blockId, String unitId, Continuation<? super Unit> continuation);

}
