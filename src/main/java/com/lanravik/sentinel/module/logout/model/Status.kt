/*
 * Outcome of a logout reply: a code string, a success flag and a message.
 */
package com.lanravik.sentinel.module.logout.model

data class Status(
    val statusCode: String,
    val isSuccess: Boolean,
    val message: String
)
