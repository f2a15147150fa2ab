/*
 * Shows each String carried by an Event as a short toast on the delivery entry fragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class DeliveryMessageObserver implements Observer {
    public final DeliveryEntryForNewFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            // Reading the content marks the Event handled, so the same Event delivered again gives
            // null and shows no second toast.
            String msg = (String)event.getContentIfNotHandled();
            if (msg != null) {
                UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, msg);
            }
        }

    }

    public DeliveryMessageObserver(DeliveryEntryForNewFragment fragment) {
        this.fragment = fragment;
    }
}
