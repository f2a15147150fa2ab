/*
 * Shows an error String that an Event delivers on the visitor information change fragment as a
 * short toast.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class VisitorChangeErrorObserver<T> implements Observer {
    public final VisitorInformationChangeFragment fragment;

    public VisitorChangeErrorObserver(VisitorInformationChangeFragment informationChange) {
        this.fragment = informationChange;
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
            // Unlike VisitorChangeToastObserver, this uses Toast.LENGTH_SHORT; the text is not
            // split or trimmed.
            UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, it);
        }
    }
}
