/*
 * Navigates from the delivery entry fragment once per Visitor event, building
 * NavigateToSelectEcommerceProviderDirections around that Visitor and sending it through
 * UtilKt.safeNavigate.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryVisitorObserver implements Observer {
    public final DeliveryEntryForNewFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            // This is null for an Event that was already handled, so a given Event triggers the
            // navigation at most once.
            Visitor visitor = (Visitor)event.getContentIfNotHandled();
            if (visitor != null) {
                UtilKt.safeNavigate(this.fragment, new NavigateToSelectEcommerceProviderDirections(visitor));
            }
        }

    }

    public DeliveryVisitorObserver(DeliveryEntryForNewFragment fragment) {
        this.fragment = fragment;
    }
}
