/*
 * Holds one mutable verification code string for regular-visitor verification, empty by default,
 * as a UiState.
 */
package com.lanravik.sentinel.state

data class VerifyRegularVisitorState(
    var verificationCode: String = "",
) : UiState
