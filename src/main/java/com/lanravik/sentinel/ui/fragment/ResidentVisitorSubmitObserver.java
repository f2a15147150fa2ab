/*
 * Completes a resident OTP lookup. When an Event delivers the matched Visitor, it hides the
 * keyboard, navigates to resident details with that visitor and resets the OTP field to
 * cleared_input_text, in that order.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lanravik.network.model.Visitor;
import com.lanravik.sentinel.state.Event;
import com.lanravik.sentinel.util.UtilKt;

import app.databinding.OtpInputBaseBinding;
import com.lanravik.sentinel.R;

public final class ResidentVisitorSubmitObserver<T> implements Observer {
    public final OtpInputBaseBinding binding;
    public final ResidentFragment fragment;

    public ResidentVisitorSubmitObserver(OtpInputBaseBinding otpInputBaseBinding, ResidentFragment residentFragment) {
        this.binding = otpInputBaseBinding;
        this.fragment = residentFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        Visitor residentVisitor;
        if (event == null) {
            residentVisitor = null;
        } else {
            residentVisitor = (Visitor)event.getContentIfNotHandled();
        }
        if (residentVisitor != null) {
            FragmentActivity fragmentActivity = this.fragment.getActivity();
            // getActivity is null once the fragment is detached; then only the keyboard step is
            // skipped, while navigation and the reset still run.
            if (fragmentActivity != null) {
                UtilKt.hideKeyboardFromFocus(fragmentActivity);
            }
            // The matched Visitor travels in the directions to the resident details screen, passed
            // through UtilKt.safeNavigate.
            UtilKt.safeNavigate(this.fragment, new NavigateToResidentDetailsDirections(residentVisitor));
            // The typed code is replaced only after a visitor arrives; a null event or null
            // content leaves the field as it is.
            this.binding.otpView.setText(this.fragment.getString(R.string.cleared_input_text));
        }
    }
}
