/*
 * Holds a flat count, a cross-icon flag that defaults to true, and separate unit lists for
 * multiple and single selection.
 */
package com.lanravik.sentinel.state

import com.lanravik.sentinel.db.model.UnitEntity

data class UnitsState(
    val flatCount: Int = 0,
    val crossIconVisibility: Boolean = true,
    val unitListForMultipleSelection: List<UnitEntity> = emptyList(),
    val unitListForSingleSelection: List<UnitEntity> = emptyList(),
): UiState
