/*
 * Cab provider list UI state, empty by default.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.CompanyList

data class CabServiceProviderState(
    val cabProviderList: List<CompanyList> = emptyList()
)  : UiState
