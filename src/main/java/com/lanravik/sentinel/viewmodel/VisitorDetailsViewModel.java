package com.lanravik.sentinel.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lanravik.network.model.VisitorDetails;
import com.lanravik.sentinel.state.Event;

public final class VisitorDetailsViewModel extends RepositoryViewModel {
    public final MutableLiveData<Event<Boolean>> resultEvents;
    public final MutableLiveData<Event<VisitorDetails>> detailsEvents;

    public VisitorDetailsViewModel() {
        // No repositories are passed, so repositories is empty.
        super();
        // Both event streams start without a value until something is posted.
        this.resultEvents = new MutableLiveData<>();
        this.detailsEvents = new MutableLiveData<>();
    }

    /** Hands a visitor picked in one of the inside lists on to the check-out screen, once per pick. */
    public final void updateVisitor(Event<VisitorDetails> pick) {
        VisitorDetails visitorDetails = pick == null ? null : pick.getContentIfNotHandled();
        if (visitorDetails != null) {
            detailsEvents.setValue(new Event<>(visitorDetails));
        }
    }
}
