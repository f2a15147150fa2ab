/*
 * Outcome of an API call: success with its data, a general error, or a failed authentication.
 */
package com.lanravik.network

sealed class Result<out T> {

    data class Success<out T>(val status: T, val data: T? = null) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    data class Unauthenticated(val message: String) : Result<Nothing>()
}
