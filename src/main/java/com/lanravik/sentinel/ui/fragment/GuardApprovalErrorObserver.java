/*
 * Shows a short toast for a string resource id that an Event delivers to the guard approval
 * fragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class GuardApprovalErrorObserver<T> implements Observer {
    public final GuardApprovalFragment fragment;

    public GuardApprovalErrorObserver(GuardApprovalFragment guardApprovalFragment) {
        this.fragment = guardApprovalFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        Number nullableError;
        if (event == null) {
            nullableError = null;
        } else {
            // The content arrives as a Number, and intValue turns it into the resource id; any
            // other content type makes this cast throw.
            nullableError = (Number)event.getContentIfNotHandled();
        }
        if (nullableError != null) {
            UtilKt.showFragmentToastResource(this.fragment, nullableError.intValue(), Toast.LENGTH_SHORT);
        }
    }
}
