/*
 * Holds an optional RegularVisitorRow and VisitorLog with a navigation flag and verification code;
 * the nullable code defaults to an empty string, not null.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.network.model.VisitorLog

data class RegularVisitorVerifyState(
    val regularVisitor: RegularVisitorRow? = null,
    val navigationFlag: String = "",
    val verificationCode: String? = "",
    val visitorLog: VisitorLog? = null
) : UiState
