package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.lanravik.sentinel.R;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

// Observer for handling successful login events in the LoginFragment
// Navigates to the "outside" fragment and finishes the fragment activity on successful login
public final class LoginSuccessObserver<T> implements Observer {
    public final LoginFragment fragment; // Reference to the LoginFragment to access navigation and activity control

    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            // Only a true value acts on the event; false and null are ignored.
            if (contentIfNotHandled != null && ((Boolean) contentIfNotHandled).booleanValue()) {
                UtilKt.safeNavigate(this.fragment, new ActionOnlyNavDirections(R.id.action_loginFragment_to_outside));

                // This runs after safeNavigate, with the same fragment.
                UtilKt.finishFragmentActivity(this.fragment);
            }
        }
    }

    public LoginSuccessObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
