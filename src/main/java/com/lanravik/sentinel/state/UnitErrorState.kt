/*
 * Holds one nullable Int error for when no unit is selected; null by default.
 */
package com.lanravik.sentinel.state

data class UnitErrorState(
    val noUnitSelectedError: Int? = null,
): UiState
