/*
 * Creates a BlockEntity from its three values, passed by name.
 */
package com.lanravik.sentinel.db.model

fun saveToDb(
    blockId: String,
    blockName: String?,
    propertyId: String?
): BlockEntity = BlockEntity(
    blockId = blockId,
    blockName = blockName,
    propertyId = propertyId
)
