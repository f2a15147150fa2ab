/*
 * Carries a single nullable Int named noUnitSelected, null by default, as a UiState.
 */
package com.lanravik.sentinel.state

data class EntryWithFlatSectionErrorState(
    val noUnitSelected: Int? = null,
) : UiState
