/*
 * Navigates from VisitorEntryFragment with NavigateToVisitorInformationChangeFragment for the
 * Visitor carried by each event.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class VisitorDetailObserver implements Observer {
    public final VisitorEntryFragment fragment;

    public VisitorDetailObserver(VisitorEntryFragment visitorEntryFragment) {
        this.fragment = visitorEntryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Visitor visitor;
        Event event = (Event) o;
        // Stops on a null event or null content; any other content is cast to Visitor.
        if (event == null || (visitor = (Visitor) event.getContentIfNotHandled()) == null) {
            return;
        }
        VisitorEntryFragment visitorEntryFragment = this.fragment;
        NavigateToVisitorInformationChangeFragment actionVisitorEntryResultToVisitorDetail = new NavigateToVisitorInformationChangeFragment(visitor);
        // Unlike VisitorEntryNavObserver on the same fragment class, no keyboard hiding comes
        // before this navigation.
        UtilKt.safeNavigate(visitorEntryFragment, actionVisitorEntryResultToVisitorDetail);
    }
}
