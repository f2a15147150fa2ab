/*
 * Base class for data sources that wraps Retrofit calls and turns every outcome into a Result
 * value.
 */
package com.lanravik.network

import com.lanravik.network.model.getErrorMessage
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

abstract class ApiSource {

    /**
     * Failures never escape as exceptions; each path returns a Result, except that
     * coroutine cancellation is rethrown.
     */
    open suspend fun <T> executeRequest(block: suspend () -> Response<T>): Result<T> {
        return try {
            val apiResponse = block()
            // The success branch covers 2xx codes. The same body fills both status and data.
            if (apiResponse.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                Result.Success(apiResponse.body() as T, apiResponse.body())
            } else {
                // If no message can be parsed, the Error holds an Exception whose message is null.
                val errorMessage = apiResponse.getErrorMessage()
                Result.Error(Exception(errorMessage?.message))
            }
        } catch (e: NoInternetException) {
            Timber.e(e, e.localizedMessage)
            Result.Error(IOException(e.localizedMessage, e))
        } catch (e: UnauthenticatedException) {
            Timber.e(e, e.localizedMessage)
            // An authentication failure becomes Unauthenticated rather than Error, so callers can
            // tell the two apart.
            Result.Unauthenticated(e.localizedMessage ?: "Unauthenticated")
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate to the caller, so a cancelled call
            // is not turned into a Result.Error.
            if (e is CancellationException) throw e
            Timber.e(e)
            Result.Error(IOException(e.localizedMessage, e))
        }
    }
}
