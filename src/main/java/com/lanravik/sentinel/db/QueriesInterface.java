package com.lanravik.sentinel.db;

import com.lanravik.sentinel.db.model.AlertsEntity;
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits;
import com.lanravik.sentinel.db.model.BlockEntity;
import com.lanravik.sentinel.db.model.UnitEntity;

import java.util.List;

import kotlin.coroutines.c_2;
import kotlin.m_2;

/**
 * This is a combined query surface over blocks, units and alerts. Writes and getAlertsList return
 * through the continuation. The block and unit lists are streams that re-emit when their tables
 * change.
 */
public interface QueriesInterface {
    Object deleteAlert(String alertId, c_2<? super m_2> continuation);

    Object deleteAlertList(c_2<? super m_2> continuation);

    /**
     * This overload deletes one block by id. The overload without arguments clears the whole
     * table.
     */
    Object deleteBlocks(String blockId, c_2<? super m_2> continuation);

    Object deleteBlocks(c_2<? super m_2> continuation);

    Object deleteUnits(long unitId, c_2<? super m_2> continuation);

    Object deleteUnits(c_2<? super m_2> continuation);

    Object getAlertsList(c_2<? super List<AlertsEntity>> continuation);

    kotlinx.coroutines.flow.c_2<List<BlockEntity>> getBlockList();

    kotlinx.coroutines.flow.c_2<List<BlockAndBlockSpecificUnits>> getBlockSpecificUnits();

    kotlinx.coroutines.flow.c_2<List<UnitEntity>> getUnitList();

    Object insertAlerts(AlertsEntity alertsEntity, c_2<? super m_2> continuation);

    Object insertBlocks(BlockEntity blockEntity, c_2<? super m_2> continuation);

    Object insertUnits(UnitEntity unitEntity, c_2<? super m_2> continuation);

    /**
     * The name comes before the id, matching the bind order of the block UPDATE.
     */
    Object updateBlockName(String blockName, String blockId, c_2<? super m_2> continuation);

    /**
     * Every unit column is overwritten, so callers must pass the current value for any field they
     * do not mean to change.
     */
    Object updateUnit(String unitNumber, String filled, String lockdownStatus, String phoneNumber, String notificationStatus, String approvalStatus, String occupancyStatus, String occupancyCount, String blockId, String unitId, c_2<? super m_2> continuation);

}
