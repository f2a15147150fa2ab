/*
 * Navigation state pairing a String navigationFlag with an optional Visitor; they default to empty
 * and null.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.Visitor

data class VisitorSearchNavigationState (
    val navigationFlag: String = "",
    val visitor: Visitor? = null
):UiState
