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
                LoginFragment loginFragment = this.fragment;
                UtilKt.safeNavigate(loginFragment, new ActionOnlyNavDirections(R.id.action_loginFragment_to_outside));

                LoginFragment loginFragment2 = this.fragment;
                // This runs after d_2.n, with the same fragment.
                UtilKt.finishFragmentActivity(loginFragment2);
            }
        }
    }

    public LoginSuccessObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
