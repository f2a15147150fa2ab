package com.lanravik.sentinel.ui.fragment;

import android.content.DialogInterface;

// Listener for a dialog of RegularVisitorDetailsFragment
// Implements click listener to close dialog without further action
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    /**
     * The button index is ignored, and any button only dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int DEFAULT_INDEX = RegularVisitorDetailsFragment.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}
