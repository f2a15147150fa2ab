package com.lanravik.sentinel.ui.fragment;

import android.content.DialogInterface;

// Listener for dismissing a dialog of PatrolRouteFragment
// Implements click listener to close dialog without further action
public final class PatrolRouteDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int INITIAL_INDEX = PatrolRouteFragment.INITIAL_INDEX;
        dialogInterface.dismiss();
    }
}
