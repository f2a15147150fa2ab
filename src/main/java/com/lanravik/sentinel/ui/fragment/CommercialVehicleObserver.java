/*
 * Navigates from CommercialVehicleListFragment whenever an event yields a CommercialVehicle,
 * passing that vehicle in CommercialVehicleDetailsDirections to UtilKt.safeNavigate.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.CommercialVehicle;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class CommercialVehicleObserver implements Observer {
    public final CommercialVehicleListFragment fragment;

    public CommercialVehicleObserver(CommercialVehicleListFragment commercialVehicleListFragment) {
        this.fragment = commercialVehicleListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        CommercialVehicle commercialVehicle;
        Event event = (Event) o;
        // Nothing happens for a null event or when getContentIfNotHandled returns null; otherwise
        // the content is cast to CommercialVehicle.
        if (event == null || (commercialVehicle = (CommercialVehicle) event.getContentIfNotHandled()) == null) {
            return;
        }
        CommercialVehicleListFragment commercialVehicleListFragment = this.fragment;
        // A fresh directions object is built for each event, so each navigation carries only the
        // vehicle from that event.
        CommercialVehicleDetailsDirections actionCommercialVehicleListFragmentToCommercialVehicleDetailFragment = new CommercialVehicleDetailsDirections(commercialVehicle);
        UtilKt.safeNavigate(commercialVehicleListFragment, actionCommercialVehicleListFragmentToCommercialVehicleDetailFragment);
    }
}
