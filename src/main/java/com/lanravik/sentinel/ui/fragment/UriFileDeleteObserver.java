/*
 * The class has no fields, so one instance can observe any LiveData of Event values whose content
 * is a Uri.
 */
package com.lanravik.sentinel.ui.fragment;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

// Observer that passes the Uri of each unhandled event to UtilKt.deleteFileFromUri
public final class UriFileDeleteObserver<T> implements Observer {
    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                // Content that is not a Uri throws ClassCastException before any deletion is
                // attempted.
                UtilKt.deleteFileFromUri((Uri) contentIfNotHandled);
            }
        }
    }
}
