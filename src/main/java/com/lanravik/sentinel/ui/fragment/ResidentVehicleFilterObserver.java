/*
 * Passes each unhandled List Event, together with the held VehicleSearchBinding, to the fragment's
 * setupParkingAdapter.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import app.databinding.VehicleSearchBinding;
import com.lanravik.sentinel.state.Event;

import java.util.List;

public final class ResidentVehicleFilterObserver<T> implements Observer {
    public final ResidentVehicleSearchFragment fragment;
    public final VehicleSearchBinding binding;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            // This is a raw List cast, so element types are not checked here. An Event that was
            // already handled gives null, and the setup is skipped.
            List updateProjects = (List)event.getContentIfNotHandled();
            if (updateProjects != null) {
                this.fragment.setupParkingAdapter(this.binding, updateProjects);
            }
        }

    }

    public ResidentVehicleFilterObserver(VehicleSearchBinding binding, ResidentVehicleSearchFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
