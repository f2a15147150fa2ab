/*
 * Hides the soft keyboard for the unit holder fragment's activity when an unhandled Event carries
 * false. Content of true is ignored.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class SelectUnitKeyboardObserver implements Observer {
   // Reference to the SelectUnitHolderFragment to handle keyboard visibility
    public final SelectUnitHolderFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            // Because of the negation, only false acts. Non-Boolean content throws
            // ClassCastException.
            if (contentIfNotHandled != null && !((Boolean) contentIfNotHandled).booleanValue()) {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                UtilKt.hideKeyboardFromFocus(fragment.requireActivity());
            }
        }
    }

    public SelectUnitKeyboardObserver(SelectUnitHolderFragment selectUnitHolderFragment) {
        this.fragment = selectUnitHolderFragment;
    }
}
