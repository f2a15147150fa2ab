/*
 * Payload that carries the token nested inside the OTP verification response.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.model

data class Data(val token: String)
