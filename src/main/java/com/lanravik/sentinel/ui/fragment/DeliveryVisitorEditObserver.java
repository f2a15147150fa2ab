/*
 * Opens the visitor information change screen from the existing-delivery screen when an Event
 * delivers the Visitor to edit.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryVisitorEditObserver implements Observer {
    public final DeliveryEntryForExistingFragment fragment;

    public DeliveryVisitorEditObserver(DeliveryEntryForExistingFragment deliveryEntry) {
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
            // The delivered Visitor rides in the directions, so the change screen receives the
            // same visitor object; a null event or null content causes no navigation.
            UtilKt.safeNavigate(this.fragment, new NavigateToVisitorInformationChangeFragment(visitor));
        }
    }
}
