package com.lanravik.sentinel.ui.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;
import app.databinding.VehicleSearchBinding;

// Observer for managing keyboard and focus states based on search focus events
// Focuses the plate input and shows the keyboard, or hides the keyboard
public final class SearchFocusObserver<T> implements Observer {
     public final VehicleSearchBinding binding; // Binding to access the view binding for UI components
    public final ResidentVehicleSearchFragment fragment; // Reference to the containing fragment for activity context

    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                // True focuses plateInput and shows the keyboard, and false only hides it; focus
                // is never cleared here.
                if (((Boolean) contentIfNotHandled).booleanValue()) {
                    TextInputEditText textInputEditText = this.binding.plateInput;
                    // The focused-rect setting is applied before requestFocus, so it is already in
                    // place when focus arrives.
                    textInputEditText.setTextInputLayoutFocusedRectEnabled(true);
                    textInputEditText.requestFocus();
                    // getActivity is null while the fragment is detached. In that case focus is
                    // still requested, but the keyboard call is skipped.
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        UtilKt.showKeyboard(activity, textInputEditText);
                    }
                } else {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        UtilKt.hideKeyboardFromFocus(activity2);
                    }
                }
            }
        }
    }

    public SearchFocusObserver(VehicleSearchBinding vehicleSearchBinding, ResidentVehicleSearchFragment residentVehicleSearchFragment) {
        this.binding = vehicleSearchBinding;
        this.fragment = residentVehicleSearchFragment;
    }
}
