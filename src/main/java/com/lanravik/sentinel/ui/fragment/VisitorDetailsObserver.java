package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.VisitorDetails;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

// Observer for processing visitor details and navigation
// Handles selected visitor data and navigates to checkout page
public final class VisitorDetailsObserver<T> implements Observer {
    public final VisitorListFragment fragment; // Reference to the parent fragment for navigation context

    /**
     * Content that is not a VisitorDetails throws ClassCastException. A null event or null content
     * leads to no call.
     */
    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                VisitorDetails visitorDetails = (VisitorDetails) contentIfNotHandled;
                UtilKt.safeNavigate(this.fragment, new VisitorCheckOutDirections(visitorDetails));
            }
        }
    }

    public VisitorDetailsObserver(VisitorListFragment visitorListFragment) {
        this.fragment = visitorListFragment;
    }
}
