/*
 * Navigates from VehicleEntryFragment with NavigateToSelectCompanyDirections, which wraps the
 * VehicleEntry from each event.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.VehicleEntry;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class VehicleEntryNavObserver implements Observer {
    public final VehicleEntryFragment fragment;

    public VehicleEntryNavObserver(VehicleEntryFragment vehicleEntryFragment) {
        this.fragment = vehicleEntryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        VehicleEntry vehicleEntry;
        Event event = (Event) o;
        // Returns on a null event or null content; non-null content is cast to VehicleEntry.
        if (event == null || (vehicleEntry = (VehicleEntry) event.getContentIfNotHandled()) == null) {
            return;
        }
        VehicleEntryFragment vehicleEntryFragment = this.fragment;
        // VehicleEntryDetailObserver, on the same fragment, uses NavigateToVehicleEntryFlatSelectionDirections
        // instead.
        NavigateToSelectCompanyDirections vehicleEntryIdSearchFragToResult = new NavigateToSelectCompanyDirections(vehicleEntry);
        // No keyboard hiding happens before this navigation, unlike the Visitor-based
        // flat-selection observers.
        UtilKt.safeNavigate(vehicleEntryFragment, vehicleEntryIdSearchFragToResult);
    }
}
