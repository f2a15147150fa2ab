/*
 * Responds to String events in PatrolRouteFragment by showing the message as a short toast and
 * then popping the navigation back stack, so each delivered message also takes the user back one
 * destination.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import android.widget.Toast;

public final class PatrolRouteObserver<T> implements Observer {
    public final PatrolRouteFragment fragment;

    public PatrolRouteObserver(PatrolRouteFragment patrolRouteFragment) {
        this.fragment = patrolRouteFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String message;
        Event event = (Event) o;
        // Both steps run only for non-null content; a null event or null content does neither.
        if (event != null && (message = (String) event.getContentIfNotHandled()) != null) {
            UtilKt.showFragmentToast(Toast.LENGTH_SHORT, this.fragment, message);
            // popBackStack is called on the fragment's NavController directly rather than through
            // UtilKt.safeNavigate, and its boolean result is ignored.
            FragmentKt.findNavController(this.fragment).popBackStack();
        }
    }
}
