/*
 * Shows the verify fragment's loading dialog when an Event carries true and dismisses it when the
 * Event carries false. It acts only when getContentIfNotHandled returns non-null content.
 */
package com.lanravik.sentinel.ui.fragment;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

// Observer for managing loading dialog display
// Shows or hides the fragment's loading dialog
public final class LoadingDialogObserver<T> implements Observer {
   // Reference to the containing fragment
    public final VerifyRegularVisitorFragment fragment;

    @Override
    public final void onChanged(Object t) {
        Event event = (Event) t;
        if (event != null) {
            Object contentIfNotHandled = event.getContentIfNotHandled();
            if (contentIfNotHandled != null) {
                // The content must be a Boolean, because any other type throws ClassCastException
                // here.
                if (((Boolean) contentIfNotHandled).booleanValue()) {
                    Dialog loadingDialog = this.fragment.getLoadingDialog();
                    // getLoadingDialog may return null, so both branches skip the call instead of
                    // throwing.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else {
                    // This is the same getter as in the show branch, read again here as an
                    // AppCompatDialog so dismiss can be called.
                    AppCompatDialog loadingDialog2 = this.fragment.getLoadingDialog();
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                    }
                }
            }
        }
    }

    public LoadingDialogObserver(VerifyRegularVisitorFragment verifyRegularVisitorFragment) {
        this.fragment = verifyRegularVisitorFragment;
    }
}
