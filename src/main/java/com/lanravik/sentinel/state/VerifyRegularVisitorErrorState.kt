package com.lanravik.sentinel.state

/**
 * Manages error states for the "Verify Regular Visitor" screen.
 *
 * This state class holds error messages related to the verification process,
 * helping display appropriate error messages.
 *
 * @property emptyVerificationError String resource for empty verification error.
 * @constructor Creates an instance of [VerifyRegularVisitorErrorState].
 */
data class VerifyRegularVisitorErrorState(
    val emptyVerificationError: Int? = null,
) : UiState
