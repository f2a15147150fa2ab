package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.caverock.androidsvg.d_2;
import com.lanravik.network.model.VisitorDetails;
import com.lanravik.sentinel.state.Event;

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
                VisitorListFragment visitorListFragment = this.fragment;
                d_2.n(visitorListFragment, new VisitorCheckOutDirections(visitorDetails));
            }
        }
    }

    public VisitorDetailsObserver(VisitorListFragment visitorListFragment) {
        this.fragment = visitorListFragment;
    }
}
