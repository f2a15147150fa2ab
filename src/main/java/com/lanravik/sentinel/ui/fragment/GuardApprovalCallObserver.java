/*
 * Calls a resident from the guard approval fragment when an Event delivers the resident's phone
 * number.
 */
package com.lanravik.sentinel.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

public final class GuardApprovalCallObserver<T> implements Observer {
    public final GuardApprovalFragment fragment;

    public GuardApprovalCallObserver(GuardApprovalFragment guardApprovalFragment) {
        this.fragment = guardApprovalFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        String residentPhone;
        if (event == null) {
            residentPhone = null;
        } else {
            residentPhone = (String)event.getContentIfNotHandled();
        }
        if (residentPhone != null) {
            // Null content and an empty string both skip the call, so the Uri built below always
            // has a number after 'tel:'.
            boolean notEmpty = residentPhone.length() > 0;
            if (notEmpty) {
                // ACTION_CALL places the call directly rather than opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + residentPhone));
                this.fragment.startActivity(intent);
            }
        }
    }
}
