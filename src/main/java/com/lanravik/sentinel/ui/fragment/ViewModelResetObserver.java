package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.viewmodel.WithVehicleViewModel;
import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel;

// Observer for resetting view models
// Resets the visitor pagers of both inside view models when the event is handled
public final class ViewModelResetObserver<T> implements Observer {
   // Reference to the containing fragment
    public final VisitorListFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                // The flag is cast but not read, so both pagers are reset on true and on false. A
                // non-Boolean value throws ClassCastException before any reset.
                boolean booleanValue = ((Boolean) contentIfNotHandled).booleanValue();
                InsideFragment insideFragment = this.fragment.getInsideFragment();
                ((WithoutVehicleViewModel) insideFragment.getWithoutVehicleViewModel()).getPager().refresh();
                ((WithVehicleViewModel) insideFragment.getWithVehicleViewModel()).visitorPager.refresh();
            }
        }
    }

    public ViewModelResetObserver(VisitorListFragment visitorListFragment) {
        this.fragment = visitorListFragment;
    }
}
