package com.lanravik.sentinel.state

/**
 * getDefaultEntryList() runs again on every construction that omits entryList.
 */
data class EntryState(
    val entryList: List<EntryList> = getDefaultEntryList()
) : UiState

fun getDefaultEntryList(): List<EntryList> {
    // A new list is built on every call. Ids run 1 to 4, while the report lists start at 0.
    return listOf(EntryList(1, 2131231074, "Personal Visitor & Guest"), EntryList(2, 2131231121, "Regular Visitor"), EntryList(3, 2131230950, "Delivery"), EntryList(4, 2131231068, "Vehicle"))
}
