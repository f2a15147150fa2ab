/*
 * Keeps the provider list and a progress flag that defaults to true whenever the given list is
 * empty.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.EcommerceListResponse

data class SelectEcommerceProviderState(
    val ecomList: List<EcommerceListResponse> = emptyList(),
    val apiCallOnProgress: Boolean = ecomList.isEmpty(),
): UiState
