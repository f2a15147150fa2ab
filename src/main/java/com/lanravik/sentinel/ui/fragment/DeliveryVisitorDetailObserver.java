/*
 * Moves from the existing-delivery screen to flat selection when an Event delivers a Visitor, and
 * passes that visitor in the navigation directions.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryVisitorDetailObserver implements Observer {
    public final DeliveryEntryForExistingFragment fragment;

    public DeliveryVisitorDetailObserver(DeliveryEntryForExistingFragment deliveryEntry) {
        this.fragment = deliveryEntry;
    }

    @Override
    public final void onChanged(Object o) {
        Event t = (Event) o;
        Visitor visitor;
        if (t == null) {
            visitor = null;
        } else {
            visitor = (Visitor) t.getContentIfNotHandled();
        }
        if (visitor != null) {
            // The directions go through UtilKt.safeNavigate with this fragment; a null event or
            // null content leaves the screen where it is.
            UtilKt.safeNavigate(this.fragment, new NavigateToDeliveryEntryWithFlatSelectionDirections(visitor));
        }
    }
}
