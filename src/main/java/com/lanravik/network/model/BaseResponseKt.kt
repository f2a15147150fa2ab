/*
 * Parses a Retrofit error body as BaseResponse with Gson and returns its status, or null when the
 * body is missing or empty.
 */
@file:JvmName("BaseResponseKt")

package com.lanravik.network.model

import com.google.gson.Gson
import retrofit2.Response

fun <T> Response<T>.getErrorMessage(): Status? {
    val errorResponse = Gson().fromJson<BaseResponse<*>>(
        this@getErrorMessage.errorBody()?.string(),
        BaseResponse::class.java
    )
    return errorResponse?.status
}
