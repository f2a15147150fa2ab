/*
 * Turns each unhandled GuestEntryErrorState Event into two resource toast requests on the guest
 * entry fragment. The vehicle number error is requested first and the vehicle type error second,
 * each with the short duration.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.state.GuestEntryErrorState;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class GuestEntryErrorObserver implements Observer {
    public final GuestEntryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
                // The cast comes after the null check, so content of another type would throw
                // ClassCastException at this point.
                GuestEntryErrorState error = (GuestEntryErrorState)content;
                UtilKt.showFragmentToastResource(this.fragment, error.getVehicleNumberError(), Toast.LENGTH_SHORT);
                UtilKt.showFragmentToastResource(this.fragment, error.getVehicleTypeError(), Toast.LENGTH_SHORT);
            }
        }

    }

    public GuestEntryErrorObserver(GuestEntryFragment fragment) {
        this.fragment = fragment;
    }
}
