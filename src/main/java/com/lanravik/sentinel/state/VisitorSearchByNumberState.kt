/*
 * Search-by-number state with a flowInitFlag and filterText, which default to false and empty.
 */
package com.lanravik.sentinel.state

data class VisitorSearchByNumberState (
    val flowInitFlag: Boolean = false,
    val filterText: String = ""
):UiState
