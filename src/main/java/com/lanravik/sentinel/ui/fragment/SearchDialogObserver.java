/*
 * Drives the loadingDialog of SearchRegularVisitorFragment from Boolean events: true shows the
 * dialog and false dismisses it.
 */
package com.lanravik.sentinel.ui.fragment;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

public final class SearchDialogObserver<T> implements Observer {
    public final SearchRegularVisitorFragment fragment;

    public SearchDialogObserver(SearchRegularVisitorFragment searchRegularVisitorFragment) {
        this.fragment = searchRegularVisitorFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Boolean state;
        Event event = (Event) o;
        // Null events and null content are ignored, so the dialog stays as it was.
        if (event == null || (state = (Boolean) event.getContentIfNotHandled()) == null) {
            return;
        }
        SearchRegularVisitorFragment searchRegularVisitorFragment = this.fragment;
        // Boolean.TRUE takes the show branch and returns, while Boolean.FALSE falls through to
        // dismiss.
        if (state.booleanValue()) {
            Dialog dialog = searchRegularVisitorFragment.loadingDialog;
            // loadingDialog may be null, in which case show is not called and the event has no
            // effect.
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        }
        // The field is read again here, so dismiss acts on whatever dialog the fragment holds when
        // the false event arrives; a null field skips it.
        AppCompatDialog appCompatDialog = searchRegularVisitorFragment.loadingDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
