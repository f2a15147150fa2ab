/*
 * OTP verification response that pairs the base network Status, not the local one, with the token
 * Data.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.model

data class ResVisitorVerifyOtp(val status: com.lanravik.sentinel.module.base.network.Status, val data: Data)
