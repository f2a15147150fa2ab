/*
 * Response body for OTP verification, holding only the server status.
 */
package com.lanravik.sentinel.module.verifyNumber.model

import com.lanravik.sentinel.module.base.network.Status

data class ResVerifyOTP(
    val status: Status
)
