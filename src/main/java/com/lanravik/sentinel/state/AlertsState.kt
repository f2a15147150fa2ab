/*
 * Alert list UI state, empty and not loading by default.
 */
package com.lanravik.sentinel.state

import com.lanravik.sentinel.db.model.AlertsEntity

data class AlertsState(
    val list: List<AlertsEntity> = emptyList(),
    val isLoading: Boolean = false
) : UiState
