/*
 * Clears the OTP input of the given binding whenever an Event delivers any String.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

import app.databinding.OtpInputBaseBinding;

public final class DeliveryEntryClearObserver<T> implements Observer {
    public final OtpInputBaseBinding binding;

    public DeliveryEntryClearObserver(OtpInputBaseBinding otpInputBaseBinding) {
        this.binding = otpInputBaseBinding;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        String text;
        if (event == null) {
            text = null;
        } else {
            text = (String)event.getContentIfNotHandled();
        }
        // The String's value is never read, so even an empty string clears the field; only a null
        // event or null content leaves the field alone.
        if (text != null) {
            this.binding.otpView.setText("");
        }
    }
}
