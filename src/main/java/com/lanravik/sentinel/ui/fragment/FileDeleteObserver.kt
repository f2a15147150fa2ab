/*
 * Deletes every file named by an event's list of URI strings, printing each one before it is
 * deleted. An empty list or a null event deletes nothing.
 */
package com.lanravik.sentinel.ui.fragment

import android.net.Uri
import androidx.lifecycle.Observer
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.util.deleteFileFromUri

class FileDeleteObserver<T> : Observer<Event<List<String>>?> {
    override fun onChanged(event: Event<List<String>>?) {
        event?.contentIfNotHandled?.let {
            it.forEach {
                println("Deleting $it")
                deleteFileFromUri(Uri.parse(it))
            }

        }
    }

}
