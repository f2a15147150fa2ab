/*
 * Holds one flag telling the UI whether a search is in progress.
 */
package com.lanravik.sentinel.state

data class SearchState(
    val isSearchOnProgress: Boolean = false
): UiState
