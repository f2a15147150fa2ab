package com.lanravik.sentinel.state

import com.lanravik.sentinel.R

/**
 * A bare instance already holds the entries from the three dummy lists.
 */
data class ReportState(
    val visitorsList: List<EntryList> = visitorDummyList,
    val vehiclesList: List<EntryList> = vehiclesDummyList,
    val otherReportsList: List<EntryList> = otherReportsDummyList
) : UiState

fun getDailyStatsList(): List<DailyStats> {
    // Every count starts at 0. The first four ints match the ones used by getDefaultEntryList
    // in EntryState.kt, so keep them in step when editing.
    return listOf(DailyStats(R.drawable.ic_visitors_inside, "Normal Visitor", 0), DailyStats(R.drawable.regular_visitor, "Regular Visitor", 0), DailyStats(R.drawable.ic_entry_delivery_icon, "Delivery", 0), DailyStats(R.drawable.ic_vehicle, "Only Vehicles", 0), DailyStats(R.drawable.ic_report_resident_vehicle2, "Visitor Vehicles", 0), DailyStats(R.drawable.ic_report_guest2, "Guest", 0))
}

/**
 * Holds a single entry with id 0.
 */
val otherReportsDummyList: List<EntryList>
    get() = listOf(EntryList(0, R.drawable.ic_report_daily_status, "Daily Stats"))

val vehiclesDummyList: List<EntryList>
    // Ids are 0-based positions, 0 to 2.
    get() = listOf(EntryList(0, R.drawable.ic_report_delivery_vehicle, "Visitors & Deliveries"), EntryList(1, R.drawable.ic_report_commercial_vehicle, "Commercials"), EntryList(2, R.drawable.ic_report_resident_vehicle, "Residents"))

/**
 * Internal, unlike the other lists here, as the Java getter was package-private.
 */
internal val visitorDummyList: List<EntryList>
    get() = listOf(EntryList(0, R.drawable.ic_report_guest, "Personal Visitors & Guest"), EntryList(1, R.drawable.ic_report_regular_visitor, "Regular Visitors"), EntryList(2, R.drawable.ic_report_delivery, "Deliveries"))
