/*
 * Immutable UI state that pairs an optional block entity with a list of unit entities. With no
 * arguments it holds a null block and an empty list.
 */
package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.db.model.UnitEntity
import com.lanravik.sentinel.state.UiState

data class BlockSpecificUnitState(val blockInfo: BlockEntity? = null, val unitList: List<UnitEntity> = emptyList()) :
    UiState
