/*
 * Shows a message String that an Event delivers on the visitor information change fragment as a
 * long toast.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class VisitorChangeToastObserver<T> implements Observer {
    public final VisitorInformationChangeFragment fragment;

    public VisitorChangeToastObserver(VisitorInformationChangeFragment visitorInformationChangeFragment) {
        this.fragment = visitorInformationChangeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        String it;
        if (event == null) {
            it = null;
        } else {
            it = (String)event.getContentIfNotHandled();
        }
        if (it != null) {
            // Toast.LENGTH_LONG here, while VisitorChangeErrorObserver uses LENGTH_SHORT for the
            // same fragment; null content shows nothing.
            UtilKt.showFragmentToast(Toast.LENGTH_LONG, this.fragment, it);
        }
    }
}
