/*
 * Pairs an optional RegularVisitorRow with a check-in progress flag and mutable notes text, which
 * start empty.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.RegularVisitorRow

data class RegularVisitorCheckInState(
    val regularVisitorRow: RegularVisitorRow? = null,
    val isCheckInOnProgress: Boolean = false,
    var notes: String = ""
) : UiState
