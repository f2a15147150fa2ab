/*
 * Holds one block of a property and the units it contains.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.view

data class BlockUiModel(
    var id: Int = 0,
    var propertyId: Int = 0,
    var blockName: String? = "",
    val units: List<UnitUiModel>
)
