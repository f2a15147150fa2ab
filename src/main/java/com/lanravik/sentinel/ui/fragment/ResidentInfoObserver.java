/*
 * Navigates from ResidentVehicleSearchFragment with VehicleDetailsDirections whenever an event
 * yields a ResidentInfoState; the whole state object is passed into the directions, not a single
 * field of it.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.state.ResidentInfoState;
import com.lanravik.sentinel.util.UtilKt;

public final class ResidentInfoObserver<T> implements Observer {
    public final ResidentVehicleSearchFragment fragment;

    public ResidentInfoObserver(ResidentVehicleSearchFragment residentVehicleSearchFragment) {
        this.fragment = residentVehicleSearchFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        ResidentInfoState residentInfoState;
        Event event = (Event) o;
        // Ends early on a null event or when getContentIfNotHandled returns null; otherwise the
        // content is cast to ResidentInfoState.
        if (event == null || (residentInfoState = (ResidentInfoState) event.getContentIfNotHandled()) == null) {
            return;
        }
        ResidentVehicleSearchFragment residentVehicleSearchFragment = this.fragment;
        VehicleDetailsDirections actionResidentInfoDialogToVisitorList = new VehicleDetailsDirections(residentInfoState);
        // Navigation goes through UtilKt.safeNavigate, with this fragment as the source and a
        // fresh directions object for each event.
        UtilKt.safeNavigate(residentVehicleSearchFragment, actionResidentInfoDialogToVisitorList);
    }
}
