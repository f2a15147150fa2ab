/*
 * Turns message events into short toasts on the fragment. Each event's content is read once
 * through getContentIfNotHandled, and a toast is shown only when that call returns a non-null
 * string.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

/**
 * Shows delivered message strings as toasts on AddRegularVisitor2Fragment. A null event or null
 * content shows nothing.
 */
public final class AddRegularVisitorToastObserver implements Observer {
    public final AddRegularVisitor2Fragment fragment;

    public AddRegularVisitorToastObserver(AddRegularVisitor2Fragment addRegularVisitor2Fragment) {
        this.fragment = addRegularVisitor2Fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        String it;
        if (event == null) {
            it = null;
        } else {
            // The cast expects the event to carry a String, and any other content type throws
            // ClassCastException here.
            it = (String)event.getContentIfNotHandled();
        }
        if (it != null) {
            UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, it);
        }
    }
}
