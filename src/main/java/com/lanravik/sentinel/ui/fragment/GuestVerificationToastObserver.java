/*
 * Shows each String event for GuestVerificationFragment as a short toast.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class GuestVerificationToastObserver implements Observer {
    public final GuestVerificationFragment fragment;

    public GuestVerificationToastObserver(GuestVerificationFragment guestVerificationFragment) {
        this.fragment = guestVerificationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String message;
        Event event = (Event) o;
        // Null events and null content are dropped; an empty message is not filtered and still
        // goes to showFragmentToast.
        if (event == null || (message = (String) event.getContentIfNotHandled()) == null) {
            return;
        }
        // Uses the same call shape as AddVisitorToastObserver: the duration first, then the
        // fragment, then the text.
        UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, message);
    }
}
