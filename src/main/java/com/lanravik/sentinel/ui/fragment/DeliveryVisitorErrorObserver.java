/*
 * Reports validation errors for a delivery entry as short toasts. It reads the vehicle type,
 * vehicle number and company errors from the VisitorEntryErrorState an Event carries.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.state.VisitorEntryErrorState;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class DeliveryVisitorErrorObserver implements Observer {
    public final DeliveryEntryForExistingFragment fragment;

    public DeliveryVisitorErrorObserver(DeliveryEntryForExistingFragment deliveryEntry) {
        this.fragment = deliveryEntry;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        VisitorEntryErrorState errorState;
        if (event == null) {
            errorState = null;
        } else {
            errorState = (VisitorEntryErrorState)event.getContentIfNotHandled();
        }
        if (errorState != null) {
            // Each event passes all three values to showFragmentToastResource in this fixed order
            // (vehicle type, then vehicle number, then company); whether a value that marks no
            // error produces a toast is decided there, not here.
            UtilKt.showFragmentToastResource(this.fragment, errorState.getVehicleTypeError(), Toast.LENGTH_SHORT);
            UtilKt.showFragmentToastResource(this.fragment, errorState.getVehicleNumberError(), Toast.LENGTH_SHORT);
            UtilKt.showFragmentToastResource(this.fragment, errorState.getSelectCompanyError(), Toast.LENGTH_SHORT);
        }
    }
}
