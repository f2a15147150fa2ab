/*
 * Handles events in the same way as OpenUriEventObserver: it parses the unhandled string content
 * of a one-shot Event as a Uri and hands it to deleteFileFromUri.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.deleteFileFromUri

class OpenUriEventObserverAlt<T> : Observer<Any?> {
    override fun onChanged(it: Any?) {
        (it as Event<String?>?)?.getContentIfNotHandled()?.let { url ->
            deleteFileFromUri(Uri.parse(url))
        }
    }
}
