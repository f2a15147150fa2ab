/*
 * Shows a short toast in WithVehicleFragment for each Number event, treating the number as a
 * resource value.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class WithVehicleErrorObserver implements Observer {
    public final WithVehicleFragment fragment;

    public WithVehicleErrorObserver(WithVehicleFragment withVehicleFragment) {
        this.fragment = withVehicleFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Number num;
        Event event = (Event) o;
        // Null events and null content are skipped.
        if (event == null || (num = (Number) event.getContentIfNotHandled()) == null) {
            return;
        }
        // intValue converts whichever Number subtype arrives to int before it is passed as the
        // resource value.
        UtilKt.showFragmentToastResource(this.fragment, num.intValue(), Toast.LENGTH_SHORT);
    }
}
