package com.lanravik.sentinel.state

import com.lanravik.sentinel.R

/**
 * getDefaultEntryList() runs again on every construction that omits entryList.
 */
data class EntryState(
    val entryList: List<EntryList> = getDefaultEntryList()
) : UiState

fun getDefaultEntryList(): List<EntryList> {
    // A new list is built on every call. Ids run 1 to 4, while the report lists start at 0.
    return listOf(EntryList(1, R.drawable.ic_visitors_inside, "Personal Visitor & Guest"), EntryList(2, R.drawable.regular_visitor, "Regular Visitor"), EntryList(3, R.drawable.ic_entry_delivery_icon, "Delivery"), EntryList(4, R.drawable.ic_vehicle, "Vehicle"))
}
