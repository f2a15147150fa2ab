/*
 * Forwards VisitorDetails that an Event delivers on the inside-visitors fragment into the
 * fragment's VisitorDetailsViewModel by setting them, wrapped in a new Event, on its
 * detailsEvents.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.VisitorDetails;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.viewmodel.VisitorDetailsViewModel;

public final class InsideVisitorDetailsObserver<T> implements Observer {
    public final InsideFragment fragment;

    public InsideVisitorDetailsObserver(InsideFragment insideFragment) {
        this.fragment = insideFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        VisitorDetails visitorDetails;
        if (event == null) {
            visitorDetails = null;
        } else {
            visitorDetails = (VisitorDetails)event.getContentIfNotHandled();
        }
        if (visitorDetails != null) {
            // insideViewModel is read from the fragment on every event; while it is null the
            // details are dropped.
            VisitorDetailsViewModel visitorDetailsViewModel = this.fragment.insideViewModel;
            if (visitorDetailsViewModel != null) {
                // A new Event wraps the details, so detailsEvents observers get a wrapper separate
                // from the one consumed here; setValue needs the main thread, where LiveData
                // observers run.
                visitorDetailsViewModel.detailsEvents.setValue(new Event<>(visitorDetails));
            }
        }
    }
}
