/*
 * Unwraps network results for the repositories that extend it, reporting failures through two
 * shared LiveData event streams.
 */
package com.lanravik.sentinel.repository

import androidx.lifecycle.MutableLiveData
import com.lanravik.network.Result
import com.lanravik.sentinel.state.Event

abstract class BaseRepository {
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<String>>()

    /**
     * Success yields its data; Error and Unauthenticated both post a message and return null, so
     * callers treat null as failure.
     */
    fun <T> handleResult(call: Result<T>): T? {
        when (call) {
            is Result.Success -> return call.data
            is Result.Error -> {
                errorEvent.postValue(Event(call.exception.localizedMessage ?: "Something went wrong"))
            }

            is Result.Unauthenticated -> {
                loadingEvent.postValue(Event(false))
                errorEvent.postValue(Event(call.message))
            }
        }
        return null
    }
}
