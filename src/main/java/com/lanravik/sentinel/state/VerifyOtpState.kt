package com.lanravik.sentinel.state

/**
 * Manages the state of the OTP verification process.
 *
 * This data class is used to track the success status of OTP verification.
 *
 * @property isSuccess Indicates whether OTP verification was successful (`true`, `false`, or `null` if not yet attempted).
 * @property message Message related to the verification result.
 * @constructor Creates an instance of [VerifyOtpState].
 */
data class VerifyOtpState(
    val isSuccess: Boolean? = null,
    val message: String? = null
)
