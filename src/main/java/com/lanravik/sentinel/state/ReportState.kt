package com.lanravik.sentinel.state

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
    return listOf(DailyStats(2131231074, "Normal Visitor", 0), DailyStats(2131231121, "Regular Visitor", 0), DailyStats(2131230950, "Delivery", 0), DailyStats(2131231068, "Only Vehicles", 0), DailyStats(2131231038, "Visitor Vehicles", 0), DailyStats(2131231035, "Guest", 0))
}

/**
 * Holds a single entry with id 0.
 */
val otherReportsDummyList: List<EntryList>
    get() = listOf(EntryList(0, 2131231031, "Daily Stats"))

val vehiclesDummyList: List<EntryList>
    // Ids are 0-based positions, 0 to 2.
    get() = listOf(EntryList(0, 2131231033, "Visitors & Deliveries"), EntryList(1, 2131231030, "Commercials"), EntryList(2, 2131231037, "Residents"))

/**
 * Internal, unlike the other lists here, as the Java getter was package-private.
 */
internal val visitorDummyList: List<EntryList>
    get() = listOf(EntryList(0, 2131231034, "Personal Visitors & Guest"), EntryList(1, 2131231036, "Regular Visitors"), EntryList(2, 2131231032, "Deliveries"))
