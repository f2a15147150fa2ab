/*
 * Handles an error on the resident OTP screen. An Event carries a string resource id as a Number,
 * which is shown as a short toast before the OTP field is reset.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

import app.databinding.OtpInputBaseBinding;
import com.lanravik.sentinel.R;
import android.widget.Toast;

public final class ResidentVisitorCountObserver<T> implements Observer {
    public final OtpInputBaseBinding binding;
    public final ResidentFragment fragment;

    public ResidentVisitorCountObserver(OtpInputBaseBinding otpInputBaseBinding, ResidentFragment residentFragment) {
        this.binding = otpInputBaseBinding;
        this.fragment = residentFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        Number nullableError;
        if (event == null) {
            nullableError = null;
        } else {
            nullableError = (Number)event.getContentIfNotHandled();
        }
        if (nullableError != null) {
            // intValue turns the delivered Number into the resource id; content that is not a
            // Number makes the cast above throw.
            UtilKt.showFragmentToastResource(this.fragment, nullableError.intValue(), Toast.LENGTH_SHORT);
            // The field is set to the cleared_input_text resource rather than a literal, and only
            // after the toast; no reset happens without an error id.
            this.binding.otpView.setText(this.fragment.getString(R.string.cleared_input_text));
        }
    }
}
