/*
 * Consumes Status events in VehicleEntryWithFlatSelection: it shows the status message as a long
 * toast when there is one, then navigates with the action R.id.pop_to_entryFragment whether or not
 * a message was shown.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.lanravik.network.model.Status;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import com.lanravik.sentinel.R;
import android.widget.Toast;

public final class VehicleEntryStatusObserver implements Observer {
    public final VehicleEntryWithFlatSelection fragment;

    public VehicleEntryStatusObserver(VehicleEntryWithFlatSelection vehicleEntryWithFlatSelection) {
        this.fragment = vehicleEntryWithFlatSelection;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Status status;
        Event event = (Event) o;
        if (event == null || (status = (Status) event.getContentIfNotHandled()) == null) {
            return;
        }
        VehicleEntryWithFlatSelection vehicleEntryWithFlatSelection = this.fragment;
        String message = status.getMessage();
        // A null message skips only the toast, and the navigation below still runs; an empty
        // string is not null, so it is toasted.
        if (message != null) {
            UtilKt.showFragmentToast(Toast.LENGTH_LONG, vehicleEntryWithFlatSelection, message);
        }
        // ActionOnlyNavDirections carries just the action id with no arguments, and a fresh one is
        // built for each status event.
        UtilKt.safeNavigate(vehicleEntryWithFlatSelection, new ActionOnlyNavDirections(R.id.pop_to_entryFragment));
    }
}
