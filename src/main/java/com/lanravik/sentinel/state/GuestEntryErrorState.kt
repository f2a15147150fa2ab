/*
 * Carries optional vehicle type and vehicle number errors as a UiState.
 */
package com.lanravik.sentinel.state

data class GuestEntryErrorState(
    val vehicleTypeError: Int? = null,
    val vehicleNumberError: Int? = null
) : UiState
