/*
 * Leaves the company selection screen for vehicle entry with flat selection when an Event delivers
 * a VehicleEntry, and passes that entry in the directions.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.VehicleEntry;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class SelectCompanyVehicleObserver implements Observer {
    public final SelectCompanyFragment fragment;

    public SelectCompanyVehicleObserver(SelectCompanyFragment selectCompanyFragment) {
        this.fragment = selectCompanyFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        VehicleEntry vehicleEntry;
        if (event == null) {
            vehicleEntry = null;
        } else {
            vehicleEntry = (VehicleEntry)event.getContentIfNotHandled();
        }
        if (vehicleEntry != null) {
            // Only a non-null VehicleEntry leads to navigation, which goes through
            // UtilKt.safeNavigate with this fragment.
            UtilKt.safeNavigate(this.fragment, new NavigateToVehicleEntryWithFlatSelectionDirections(vehicleEntry));
        }
    }
}
