/*
 * Carries an optional Visitor for navigation, null until one is supplied.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.Visitor

data class UnitNavigationState(
    val visitorData: Visitor? = null
): UiState
