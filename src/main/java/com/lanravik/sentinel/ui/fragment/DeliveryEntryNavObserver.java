/*
 * Navigates from DeliveryEntryForNewFragment with DeliveryEntryDirections wrapping the Visitor
 * from each event; unlike the flat-selection observers, it does not hide the keyboard first.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryEntryNavObserver implements Observer {
    public final DeliveryEntryForNewFragment fragment;

    public DeliveryEntryNavObserver(DeliveryEntryForNewFragment deliveryEntryForNewFragment) {
        this.fragment = deliveryEntryForNewFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Visitor visitor;
        Event event = (Event) o;
        // A null event, or content that getContentIfNotHandled returns as null, ends the call;
        // non-null content is cast to Visitor.
        if (event == null || (visitor = (Visitor) event.getContentIfNotHandled()) == null) {
            return;
        }
        DeliveryEntryForNewFragment deliveryEntryForNewFragment = this.fragment;
        // A new directions object is built for each event and passed to UtilKt.safeNavigate with
        // this fragment as the source.
        DeliveryEntryDirections deliveryData = new DeliveryEntryDirections(visitor);
        UtilKt.safeNavigate(deliveryEntryForNewFragment, deliveryData);
    }
}
