/*
 * Passes a signal that the user is not authenticated on to the fragment. When an Event carries
 * false and MainActivity hosts the fragment, handleUnauthenticatedState runs.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.ui.activity.MainActivity;

public final class BaseFragmentUnauthObserver<T> implements Observer {
    public final BaseFragment fragment;

    public BaseFragmentUnauthObserver(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        Boolean authenticated;
        if (event == null) {
            authenticated = null;
        } else {
            authenticated = (Boolean)event.getContentIfNotHandled();
        }
        // True, null content and any other host are ignored; getActivity is null once the fragment
        // is detached, which also fails the instanceof test.
        if (authenticated != null && !authenticated.booleanValue() && this.fragment.getActivity() instanceof MainActivity) {
            this.fragment.handleUnauthenticatedState();
        }
    }
}
