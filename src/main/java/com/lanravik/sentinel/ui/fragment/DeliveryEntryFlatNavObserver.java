/*
 * Handles Visitor events for DeliveryEntryWithFlatSelectionFragment by hiding the keyboard and
 * then navigating with SelectFlatsDirections built from that Visitor; VehicleEntryFlatNavObserver
 * follows the same steps for its own fragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryEntryFlatNavObserver implements Observer {
    public final DeliveryEntryWithFlatSelectionFragment fragment;

    public DeliveryEntryFlatNavObserver(DeliveryEntryWithFlatSelectionFragment deliveryEntryWithFlatSelectionFragment) {
        this.fragment = deliveryEntryWithFlatSelectionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Visitor visitor;
        Event event = (Event) o;
        // A null event or null content returns early, leaving both the keyboard and navigation
        // untouched.
        if (event == null || (visitor = (Visitor) event.getContentIfNotHandled()) == null) {
            return;
        }
        DeliveryEntryWithFlatSelectionFragment deliveryEntryWithFlatSelectionFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        UtilKt.hideKeyboardFromFocus(deliveryEntryWithFlatSelectionFragment.requireActivity());
        SelectFlatsDirections actionDeliveryEntryWithFlatSelectionToVisitorList = new SelectFlatsDirections(visitor);
        UtilKt.safeNavigate(deliveryEntryWithFlatSelectionFragment, actionDeliveryEntryWithFlatSelectionToVisitorList);
    }
}
