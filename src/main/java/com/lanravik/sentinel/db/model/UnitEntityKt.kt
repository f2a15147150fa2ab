/*
 * Copies a Unit from the network model field for field into a UnitEntity for the database.
 * isSelected always starts as false, so newly mapped rows begin unselected.
 */
@file:JvmName("UnitEntityKt")

package com.lanravik.sentinel.db.model

import com.lanravik.network.model.Unit

fun Unit.mapToDb(): UnitEntity {
    return UnitEntity(
        id = id,
        unitNumber = unitNumber,
        filled = filled,
        lockdownStatus = lockdownStatus,
        phoneNumber = phoneNumber,
        notificationStatus = notificationStatus,
        approvalStatus = approvalStatus,
        occupancyStatus = occupancyStatus,
        occupancyCount = occupancyCount,
        blockId = blockId,
        blockName = blockName,
        isSelected = false,
    )
}
