/*
 * Reacts to Visitor events for AddNewVisitorFragment: when an event yields a Visitor, it hides the
 * keyboard and then navigates with NavigateToEntryWithFlatSelectionDirections built from that
 * Visitor.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class AddVisitorNavObserver implements Observer {
    public final AddNewVisitorFragment fragment;

    public AddVisitorNavObserver(AddNewVisitorFragment addNewVisitorFragment) {
        this.fragment = addNewVisitorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Visitor visitor;
        Event event = (Event) o;
        // A null event, or one whose getContentIfNotHandled returns null, ends the call with no
        // keyboard or navigation change; otherwise the content is cast to Visitor.
        if (event == null || (visitor = (Visitor) event.getContentIfNotHandled()) == null) {
            return;
        }
        AddNewVisitorFragment addNewVisitorFragment = this.fragment;
        // The keyboard is hidden before navigating; requireActivity throws IllegalStateException
        // if the fragment is not attached to an activity.
        UtilKt.hideKeyboardFromFocus(addNewVisitorFragment.requireActivity());
        NavigateToEntryWithFlatSelectionDirections addResident = new NavigateToEntryWithFlatSelectionDirections(visitor);
        UtilKt.safeNavigate(addNewVisitorFragment, addResident);
    }
}
