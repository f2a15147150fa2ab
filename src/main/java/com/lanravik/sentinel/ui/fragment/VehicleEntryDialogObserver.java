/*
 * Shows the fragment's progressDialog for a Boolean true Event and dismisses it for false. The
 * dialog is read from the fragment field at each Event and checked for null, so an Event that
 * arrives while no dialog is set does nothing.
 */
package com.lanravik.sentinel.ui.fragment;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

public final class VehicleEntryDialogObserver implements Observer {
    public final VehicleEntryFragment fragment;

    @Override
    public final void onChanged(Object value) {
        Event event = (Event)value;
        if (event != null) {
            Boolean load = (Boolean)event.getContentIfNotHandled();
            if (load != null) {
                if (load) {
                    // It is read into a Dialog here and into an AppCompatDialog below.
                    // AppCompatDialog extends Dialog, so both assignments compile.
                    Dialog dialog = this.fragment.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    AppCompatDialog dialog = this.fragment.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        }

    }

    public VehicleEntryDialogObserver(VehicleEntryFragment fragment) {
        this.fragment = fragment;
    }
}
