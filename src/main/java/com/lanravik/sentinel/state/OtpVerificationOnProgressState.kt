/*
 * Tracks an in-progress flag with an optional message and progress value; this is not a UiState.
 */
package com.lanravik.sentinel.state

data class OtpVerificationOnProgressState(
    val isOnProgress: Boolean = false,
    val message: String? = null,
    val progress: Int? = null
)
