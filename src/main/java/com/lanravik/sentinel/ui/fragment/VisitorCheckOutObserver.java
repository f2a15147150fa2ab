/*
 * Pops back to the visitor list through PopToVisitorListDirections, with fragmentNumber 0,
 * whenever an unhandled Boolean Event arrives.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class VisitorCheckOutObserver<T> implements Observer {
    public final VisitorCheckOutFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            Boolean bol = (Boolean)event.getContentIfNotHandled();
            // The Boolean's value is never read: true and false both navigate, and only null, from
            // an Event already handled, skips the navigation.
            if (bol != null) {
                UtilKt.safeNavigate(this.fragment, new PopToVisitorListDirections());
            }
        }

    }

    public VisitorCheckOutObserver(VisitorCheckOutFragment fragment) {
        this.fragment = fragment;
    }
}
