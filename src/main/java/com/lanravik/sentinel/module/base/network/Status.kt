/*
 * Holds a call outcome as a status code, a success flag and a message.
 */
package com.lanravik.sentinel.module.base.network

data class Status(val statusCode: String, val isSuccess: Boolean, val message: String)
