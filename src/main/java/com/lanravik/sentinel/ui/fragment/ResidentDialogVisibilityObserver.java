/*
 * Shows or hides the resident fragment's loading dialog from a Boolean that an Event delivers:
 * true shows it and false dismisses it.
 */
package com.lanravik.sentinel.ui.fragment;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

public final class ResidentDialogVisibilityObserver<T> implements Observer {
    public final ResidentFragment fragment;

    public ResidentDialogVisibilityObserver(ResidentFragment residentFragment) {
        this.fragment = residentFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        Boolean it;
        if (event == null) {
            it = null;
        } else {
            it = (Boolean)event.getContentIfNotHandled();
        }
        if (it != null) {
            if (it) {
                // The dialog is read from the fragment on each event, so one created after this
                // observer still gets reached; a null dialog means nothing is shown or dismissed.
                Dialog dialog = this.fragment.loadingDialog;
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                AppCompatDialog dialog = this.fragment.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
