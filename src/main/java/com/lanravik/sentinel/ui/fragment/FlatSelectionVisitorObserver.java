package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

// Observer for handling visitor selection during flat selection
// Hides the keyboard and navigates to SelectFlatsDirections with the selected visitor
public final class FlatSelectionVisitorObserver implements Observer {
    public final EntryWithFlatSelectionFragment fragment; // Reference to the containing fragment for navigation

    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                Visitor visitor = (Visitor) contentIfNotHandled;
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // The keyboard is hidden before safeNavigate is called.
                UtilKt.hideKeyboardFromFocus(this.fragment.requireActivity());

                UtilKt.safeNavigate(this.fragment, new SelectFlatsDirections(visitor));
            }
        }
    }

    public FlatSelectionVisitorObserver(EntryWithFlatSelectionFragment entryWithFlatSelectionFragment) {
        this.fragment = entryWithFlatSelectionFragment;
    }
}
