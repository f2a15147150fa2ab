/*
 * Shows a short toast in WithoutVehicleFragment for each Number event, passing the number on as a
 * resource value.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class WithoutVehicleErrorObserver implements Observer {
    public final WithoutVehicleFragment fragment;

    public WithoutVehicleErrorObserver(WithoutVehicleFragment withoutVehicleFragment) {
        this.fragment = withoutVehicleFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Number num;
        Event event = (Event) o;
        // Null events and null content are dropped without showing anything.
        if (event == null || (num = (Number) event.getContentIfNotHandled()) == null) {
            return;
        }
        // Mirrors WithVehicleErrorObserver: the number is converted with intValue and shown with
        // Toast.LENGTH_SHORT.
        UtilKt.showFragmentToastResource(this.fragment, num.intValue(), Toast.LENGTH_SHORT);
    }
}
