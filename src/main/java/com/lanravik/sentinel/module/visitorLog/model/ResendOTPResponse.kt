/*
 * Wraps a response that carries only a Status, with no data payload.
 */
package com.lanravik.sentinel.module.visitorLog.model

import com.lanravik.sentinel.module.base.network.Status

data class ResendOTPResponse(

    val status: Status,
)
