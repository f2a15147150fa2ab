package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class GuestEntryNavigationObserver implements Observer {
    public final GuestEntryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            // Any non-null Boolean triggers the action, true or false alike, and the action
            // carries no arguments.
            Boolean bol = (Boolean)event.getContentIfNotHandled();
            if (bol != null) {
                UtilKt.safeNavigate(this.fragment, new ActionOnlyNavDirections(2131362507));
            }
        }

    }

    public GuestEntryNavigationObserver(GuestEntryFragment fragment) {
        this.fragment = fragment;
    }
}
