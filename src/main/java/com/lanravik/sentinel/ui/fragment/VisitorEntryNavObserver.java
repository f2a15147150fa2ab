/*
 * Handles Visitor events in VisitorEntryFragment by hiding the keyboard and then navigating with
 * NavigateToEntryWithFlatSelectionDirections for that visitor, the same steps
 * AddVisitorNavObserver takes for AddNewVisitorFragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class VisitorEntryNavObserver implements Observer {
    public final VisitorEntryFragment fragment;

    public VisitorEntryNavObserver(VisitorEntryFragment visitorEntryFragment) {
        this.fragment = visitorEntryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Visitor visitor;
        Event event = (Event) o;
        if (event == null || (visitor = (Visitor) event.getContentIfNotHandled()) == null) {
            // A null event or null content returns before either step.
            return;
        }
        VisitorEntryFragment visitorEntryFragment = this.fragment;
        // The keyboard goes first and navigation second; requireActivity throws
        // IllegalStateException if the fragment is not attached to an activity.
        UtilKt.hideKeyboardFromFocus(visitorEntryFragment.requireActivity());
        NavigateToEntryWithFlatSelectionDirections visitorEntryToResult = new NavigateToEntryWithFlatSelectionDirections(visitor);
        UtilKt.safeNavigate(visitorEntryFragment, visitorEntryToResult);
    }
}
