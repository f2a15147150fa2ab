/*
 * Holds an optional RegularVisitorRow, mutable notes that start empty, and a check-out progress
 * flag.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.RegularVisitorRow

data class RegularVisitorCheckOutState(
    val regularVisitorRow: RegularVisitorRow? = null,
    var notes: String = "",
    val checkOutOnProgress: Boolean = false
) : UiState
