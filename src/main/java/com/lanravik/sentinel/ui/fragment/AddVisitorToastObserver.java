/*
 * Shows each String carried by an event as a short toast in AddNewVisitorFragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class AddVisitorToastObserver implements Observer {
    public final AddNewVisitorFragment fragment;

    public AddVisitorToastObserver(AddNewVisitorFragment addNewVisitorFragment) {
        this.fragment = addNewVisitorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String message;
        Event event = (Event) o;
        // Null events and null content are skipped; an empty string is not filtered and is still
        // toasted.
        if (event == null || (message = (String) event.getContentIfNotHandled()) == null) {
            return;
        }
        // Toast.LENGTH_SHORT is passed as the duration, ahead of the fragment and the message.
        UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, message);
    }
}
