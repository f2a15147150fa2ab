/*
 * Top-level login reply pairing a Status with its Data payload.
 */
package com.lanravik.sentinel.module.login.model

import androidx.annotation.Keep

import com.lanravik.sentinel.module.base.network.Status

@Keep
data class LoginResponse(

    val status: Status,

    val data: Data
)
