/*
 * Pairs the entered verification code with Guest data, which stays null until set.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.Guest

data class GuestVerificationState(
    var verificationCode: String = "",
    val guestData: Guest? = null
) : UiState
