/*
 * Generic response envelope pairing a nullable Status with a nullable payload.
 */
package com.lanravik.network.model

data class BaseResponse<out T>(
    val status: Status?,
    val data: T?
)
