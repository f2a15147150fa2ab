/*
 * Watches Boolean loading events for the delivery entry fragment and hides the soft keyboard from
 * the focused view when the value is false. A value of true does nothing here.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryLoadingObserver implements Observer {
    public final DeliveryEntryForNewFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            // Reading the content marks the Event handled, so the same Event delivered again gives
            // null and is skipped.
            Boolean load = (Boolean)event.getContentIfNotHandled();
            if (load != null) {
                if (!load) {
                    UtilKt.hideKeyboardFromFocus(this.fragment.requireActivity());
                }
            }
        }

    }

    public DeliveryLoadingObserver(DeliveryEntryForNewFragment fragment) {
        this.fragment = fragment;
    }
}
