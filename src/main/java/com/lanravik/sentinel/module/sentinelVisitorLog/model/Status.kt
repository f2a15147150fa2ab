/*
 * Status block of a response: a code, a success flag and the server's message.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.model

data class Status(val statusCode: String, val isSuccess: Boolean, val message: String)
