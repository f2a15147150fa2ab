/*
 * Navigates from GuestListFragment with NavigateToGuestSearchDirections, holding the Guest carried
 * by each event, through UtilKt.safeNavigate.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Guest;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class GuestListNavObserver<T> implements Observer {
    public final GuestListFragment fragment;

    public GuestListNavObserver(GuestListFragment guestListFragment) {
        this.fragment = guestListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Guest guest;
        Event event = (Event) o;
        // A null event or null content returns without navigating; any other content is cast to
        // Guest.
        if (event == null || (guest = (Guest) event.getContentIfNotHandled()) == null) {
            return;
        }
        GuestListFragment guestListFragment = this.fragment;
        // The Guest object is passed into the directions, with one directions instance built for
        // each event.
        NavigateToGuestSearchDirections actionGuestListFragmentToGuestDetail = new NavigateToGuestSearchDirections(guest);
        UtilKt.safeNavigate(guestListFragment, actionGuestListFragmentToGuestDetail);
    }
}
