/*
 * Handles Visitor events for VehicleEntryWithFlatSelection by hiding the keyboard and then
 * navigating with SelectFlatsDirections for that visitor, the same sequence
 * DeliveryEntryFlatNavObserver uses for its own fragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class VehicleEntryFlatNavObserver implements Observer {
    public final VehicleEntryWithFlatSelection fragment;

    public VehicleEntryFlatNavObserver(VehicleEntryWithFlatSelection vehicleEntryWithFlatSelection) {
        this.fragment = vehicleEntryWithFlatSelection;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Visitor visitor;
        Event event = (Event) o;
        // A null event or null content stops here, so nothing is hidden and there is no
        // navigation.
        if (event == null || (visitor = (Visitor) event.getContentIfNotHandled()) == null) {
            return;
        }
        VehicleEntryWithFlatSelection vehicleEntryWithFlatSelection = this.fragment;
        // The keyboard is hidden before navigation; requireActivity throws IllegalStateException
        // if the fragment is not attached to an activity.
        UtilKt.hideKeyboardFromFocus(vehicleEntryWithFlatSelection.requireActivity());
        SelectFlatsDirections actionVehicleEntryWithFlatSelectionToVisitorList = new SelectFlatsDirections(visitor);
        UtilKt.safeNavigate(vehicleEntryWithFlatSelection, actionVehicleEntryWithFlatSelectionToVisitorList);
    }
}
