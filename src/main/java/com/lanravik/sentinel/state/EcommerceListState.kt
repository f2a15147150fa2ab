/*
 * Wraps a list of e-commerce list responses, empty by default, as a UiState.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.EcommerceListResponse

data class EcommerceListState(
    val commonEcomProvider: List<EcommerceListResponse> = emptyList()
) : UiState
