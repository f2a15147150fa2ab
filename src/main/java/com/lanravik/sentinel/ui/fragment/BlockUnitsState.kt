package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.db.model.UnitEntity

/**
 * One block's page of the unit picker: the block and the units listed for it.
 */
data class BlockUnitsState(
    val blocks: BlockEntity,
    val units: List<UnitEntity>
)
