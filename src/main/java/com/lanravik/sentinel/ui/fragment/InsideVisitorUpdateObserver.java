/*
 * Passes updated VisitorDetails from an Event on the inside-visitors fragment to the fragment's
 * VisitorDetailsViewModel, re-wrapping them in a new Event on detailsEvents.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.VisitorDetails;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.viewmodel.VisitorDetailsViewModel;

public final class InsideVisitorUpdateObserver<T> implements Observer {
    public final InsideFragment fragment;

    public InsideVisitorUpdateObserver(InsideFragment insideFragment) {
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
            // The view model comes from the fragment at each event; a null insideViewModel means
            // the update is dropped with no retry.
            VisitorDetailsViewModel visitorDetailsViewModel = this.fragment.insideViewModel;
            if (visitorDetailsViewModel != null) {
                // The wrapper consumed above is not passed on; a fresh Event around the same
                // details goes to detailsEvents on the main thread, as setValue requires.
                visitorDetailsViewModel.detailsEvents.setValue(new Event<>(visitorDetails));
            }
        }
    }
}
