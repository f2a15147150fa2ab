package com.lanravik.sentinel.state

/**
 * Visitor Entry ErrorState screen state data class.
 *
 * This state class holds the UI state for the "Visitor Entry Error state" screen.
 * It is used to prepare and manage data for the UI.
 *
 * @property vehicleTypeError A string resource ID for vehicle type error.
 * @property vehicleNumberError A string resource ID for vehicle number error.
 * @property selectCompanyError A string resource ID for company List.
 * @constructor Creates an instance of [VisitorEntryErrorState].
 */
data class VisitorEntryErrorState(
    val vehicleTypeError: Int? = null,
    val vehicleNumberError: Int? = null,
    val selectCompanyError: Int? = null
) : UiState
