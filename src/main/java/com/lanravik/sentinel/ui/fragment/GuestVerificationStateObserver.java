/*
 * Reacts to GuestVerificationState events for GuestVerificationFragment by taking the Guest out of
 * the state, navigating with NavigateToGuestEntryDirections for that guest, and then hiding the
 * keyboard.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Guest;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.state.GuestVerificationState;
import com.lanravik.sentinel.util.UtilKt;

public final class GuestVerificationStateObserver implements Observer {
    public final GuestVerificationFragment fragment;

    public GuestVerificationStateObserver(GuestVerificationFragment guestVerificationFragment) {
        this.fragment = guestVerificationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        GuestVerificationState guestVerificationState;
        Event event = (Event) o;
        // Null events and null content are skipped; the state itself is not checked beyond being
        // non-null.
        if (event == null || (guestVerificationState = (GuestVerificationState) event.getContentIfNotHandled()) == null) {
            return;
        }
        GuestVerificationFragment guestVerificationFragment = this.fragment;
        // Whatever getGuestData returns goes into the directions with no null check here.
        Guest guest = guestVerificationState.getGuestData();
        NavigateToGuestEntryDirections actionGuestVerificationToDetail = new NavigateToGuestEntryDirections(guest);
        UtilKt.safeNavigate(guestVerificationFragment, actionGuestVerificationToDetail);
        // The keyboard is hidden after navigating, the reverse of the other navigation observers,
        // and requireActivity needs the fragment to be still attached at this point.
        UtilKt.hideKeyboardFromFocus(this.fragment.requireActivity());
    }
}
