/*
 * Check-in result UI state; the nullable fields default to no visitor, false and an empty message.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.RegularVisitorRow

data class CheckInSuccessState(
    val visitorLog: RegularVisitorRow? = null,
    val isSuccessful: Boolean? = false,
    val successMessage: String? = ""
) : UiState
