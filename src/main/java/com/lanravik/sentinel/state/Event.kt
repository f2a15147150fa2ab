package com.lanravik.sentinel.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes the live data and passes each event's content on only once, skipping already handled events.
 */
inline fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, crossinline onEventUnhandledContent: (T) -> Unit) {
    // A null value posted to the LiveData is ignored, and a redelivered Event reaches the callback
    // only while it is still unhandled.
    observe(owner, Observer { event ->
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    })
}
