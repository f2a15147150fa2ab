package com.lanravik.sentinel.state

import com.lanravik.network.model.VisitorDetails

/**
 * Visitor Check-out screen state.
 *
 * This state class holds the data and UI state for the "Visitor Check-out" screen.
 * It is used to prepare data for the UI.
 *
 * @property visitorDetails The details of the visitor being checked out.
 * @property notes Additional notes provided during check-out.
 * @property checkOutOnProgress Indicates whether the check-out process is ongoing.
 * @constructor Creates an instance of [VisitorCheckOutState].
 */
class VisitorCheckOutState(
    val visitorDetails: VisitorDetails? = null,
    var notes: String = "",
    val checkOutOnProgress: Boolean = false
) : UiState
