package com.lanravik.sentinel.state

/**
 * getDefaultEntryList() runs again on every construction that omits entryList.
 */
data class EntryState(
    val entryList: List<EntryList> = getDefaultEntryList()
) : UiState
