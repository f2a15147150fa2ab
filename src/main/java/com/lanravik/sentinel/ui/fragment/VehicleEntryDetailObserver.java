/*
 * Navigates from VehicleEntryFragment with NavigateToVehicleEntryFlatSelectionDirections built
 * from the VehicleEntry carried by each event.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.VehicleEntry;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

/**
 * This is a second observer on VehicleEntryFragment. It navigates with NavigateToVehicleEntryFlatSelectionDirections
 * rather than NavigateToSelectCompanyDirections.
 */
public final class VehicleEntryDetailObserver implements Observer {
    public final VehicleEntryFragment fragment;

    public VehicleEntryDetailObserver(VehicleEntryFragment vehicleEntryFragment) {
        this.fragment = vehicleEntryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        VehicleEntry vehicleEntry;
        Event event = (Event) o;
        // Null events and null content return before any navigation; the content is cast to
        // VehicleEntry, so a different payload type would throw ClassCastException.
        if (event == null || (vehicleEntry = (VehicleEntry) event.getContentIfNotHandled()) == null) {
            return;
        }
        VehicleEntryFragment vehicleEntryFragment = this.fragment;
        // The directions hold the VehicleEntry from this event, and UtilKt.safeNavigate receives
        // the fragment as the navigation source.
        NavigateToVehicleEntryFlatSelectionDirections vehicleEntryDetailFragToResult = new NavigateToVehicleEntryFlatSelectionDirections(vehicleEntry);
        UtilKt.safeNavigate(vehicleEntryFragment, vehicleEntryDetailFragToResult);
    }
}
