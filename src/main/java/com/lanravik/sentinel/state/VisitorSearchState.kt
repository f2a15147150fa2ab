/*
 * Search state with a mutable, nullable phoneNumber and an isSearchOnProgress flag that defaults
 * to false.
 */
package com.lanravik.sentinel.state

data class VisitorSearchState (
    var phoneNumber:String? = null,
    val isSearchOnProgress:Boolean = false
): UiState
