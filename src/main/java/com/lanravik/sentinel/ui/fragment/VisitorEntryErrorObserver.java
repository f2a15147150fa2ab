/*
 * Shows the errors held in a VisitorEntryErrorState as short toasts in VisitorEntryFragment, first
 * the vehicle number error and then the vehicle type error, each passed as a resource value.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.state.VisitorEntryErrorState;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class VisitorEntryErrorObserver implements Observer {
    public final VisitorEntryFragment fragment;

    public VisitorEntryErrorObserver(VisitorEntryFragment visitorEntryFragment) {
        this.fragment = visitorEntryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        VisitorEntryErrorState state;
        Event event = (Event) o;
        // Null events and null content are ignored.
        if (event == null || (state = (VisitorEntryErrorState) event.getContentIfNotHandled()) == null) {
            return;
        }
        VisitorEntryFragment visitorEntryFragment = this.fragment;
        // Both calls run for every state with no check between them, so how an absent error value
        // is handled is up to showFragmentToastResource.
        UtilKt.showFragmentToastResource(visitorEntryFragment, state.getVehicleNumberError(), Toast.LENGTH_SHORT);
        // Runs second, so when both errors are present the vehicle type toast is queued after the
        // vehicle number toast.
        UtilKt.showFragmentToastResource(visitorEntryFragment, state.getVehicleTypeError(), Toast.LENGTH_SHORT);
    }
}
