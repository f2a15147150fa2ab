/*
 * Navigates from the existing-delivery screen along VisitorNavDirections when an Event delivers a
 * Visitor, passing that visitor along.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryVisitorNavObserver implements Observer {
    public final DeliveryEntryForExistingFragment fragment;

    public DeliveryVisitorNavObserver(DeliveryEntryForExistingFragment deliveryEntry) {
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
            // UtilKt.safeNavigate performs the move with this fragment; a null event or null
            // content means no navigation.
            UtilKt.safeNavigate(this.fragment, new VisitorNavDirections(visitor));
        }
    }
}
