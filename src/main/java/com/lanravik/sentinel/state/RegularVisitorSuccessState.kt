/*
 * Carries an optional RegularVisitorRow plus an optional navigation flag and message string, all
 * null by default.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.RegularVisitorRow

data class RegularVisitorSuccessState(
    val visitorDetails: RegularVisitorRow? = null,
    val navigationFlag: String? = null,
    val message: String? = null
) : UiState
