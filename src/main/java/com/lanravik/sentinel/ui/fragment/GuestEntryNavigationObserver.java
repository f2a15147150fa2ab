/*
 * Pops back to the guest list destination through the pop_to_guestListFragment action whenever an
 * unhandled Boolean Event arrives.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import com.lanravik.sentinel.R;

public final class GuestEntryNavigationObserver implements Observer {
    public final GuestEntryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            Boolean bol = (Boolean)event.getContentIfNotHandled();
            // Only the presence of content matters here: true and false both navigate, and an
            // Event that was already handled gives null and does nothing.
            if (bol != null) {
                UtilKt.safeNavigate(this.fragment, new ActionOnlyNavDirections(R.id.pop_to_guestListFragment));
            }
        }

    }

    public GuestEntryNavigationObserver(GuestEntryFragment fragment) {
        this.fragment = fragment;
    }
}
