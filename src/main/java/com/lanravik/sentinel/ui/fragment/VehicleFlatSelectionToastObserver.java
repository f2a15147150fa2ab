/*
 * Shows each String an Event delivers as a short toast on the vehicle entry flat-selection screen.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class VehicleFlatSelectionToastObserver implements Observer {
    public final VehicleEntryWithFlatSelection selection;

    public VehicleFlatSelectionToastObserver(VehicleEntryWithFlatSelection vehicleEntryWithFlatSelection) {
        this.selection = vehicleEntryWithFlatSelection;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        String item;
        if (event == null) {
            item = null;
        } else {
            item = (String)event.getContentIfNotHandled();
        }
        if (item != null) {
            // The text is shown as given, without colon splitting; a null event or null content
            // shows nothing.
            UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.selection, item);
        }
    }
}
