package com.lanravik.sentinel.module.sentinelVisitorLog.view

import java.io.Serializable

/**
 * Selected block and unit details
 */
data class UiState(
    val blockName: String,
    val unitName: String,
    val blockId: Int,
    val unitId: Int,
    val unitPhone: String
) : Serializable
