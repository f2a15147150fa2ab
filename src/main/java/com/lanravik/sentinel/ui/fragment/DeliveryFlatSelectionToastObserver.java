/*
 * Shows each String an Event delivers as a short toast on the delivery flat-selection fragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class DeliveryFlatSelectionToastObserver implements Observer {
    public final DeliveryEntryWithFlatSelectionFragment fragment;

    public DeliveryFlatSelectionToastObserver(DeliveryEntryWithFlatSelectionFragment deliveryEntryWithFlatSelectionFragment) {
        this.fragment = deliveryEntryWithFlatSelectionFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        String it;
        if (event == null) {
            it = null;
        } else {
            // A null event or null content shows nothing; the text is shown exactly as given, with
            // none of the colon splitting that BaseFragmentToastObserver applies.
            it = (String)event.getContentIfNotHandled();
        }
        if (it != null) {
            UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, it);
        }
    }
}
