package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.lanravik.sentinel.R;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

// Observer for navigation from commercial vehicle details
// Navigates to the inside fragment when the event is handled
public final class CommercialDetailsNavObserver implements Observer {
   // Reference to the containing fragment
    public final CommercialVehicleDetailsFragment fragment;

    /**
     * booleanValue is not used, so true and false both reach safeNavigate. The cast still throws
     * ClassCastException when the content is not a Boolean.
     */
    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                boolean booleanValue = ((Boolean) contentIfNotHandled).booleanValue();
                UtilKt.safeNavigate(this.fragment, new ActionOnlyNavDirections(R.id.insideFragment));
            }
        }
    }

    public CommercialDetailsNavObserver(CommercialVehicleDetailsFragment commercialVehicleDetailsFragment) {
        this.fragment = commercialVehicleDetailsFragment;
    }
}
