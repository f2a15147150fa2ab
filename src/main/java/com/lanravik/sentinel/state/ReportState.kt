package com.lanravik.sentinel.state

/**
 * A bare instance already holds the entries from the three dummy lists.
 */
data class ReportState(
    val visitorsList: List<EntryList> = visitorDummyList,
    val vehiclesList: List<EntryList> = vehiclesDummyList,
    val otherReportsList: List<EntryList> = otherReportsDummyList
) : UiState
