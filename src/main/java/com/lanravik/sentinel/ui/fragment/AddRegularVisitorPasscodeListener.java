package com.lanravik.sentinel.ui.fragment;

import androidx.navigation.fragment.FragmentKt;

import com.lanravik.sentinel.R;

// Listener to handle the dismissal of the passcode dialog and navigation
// Implements PasscodeDialogFragment.PasscodeDismissListener
public final class AddRegularVisitorPasscodeListener implements PasscodeDialogFragment.PasscodeDismissListener {
   // Reference to the containing fragment
    public final AddRegularVisitor2Fragment fragment;

    /**
     * The inclusive flag pops addRegularVisitorFragment itself as well as everything above it. If
     * that destination is not on the back stack, nothing is popped.
     */
    @Override
    public final void onPasscodeDismissed() {
        FragmentKt.findNavController(this.fragment).popBackStack(R.id.addRegularVisitorFragment, true);
    }

    public AddRegularVisitorPasscodeListener(AddRegularVisitor2Fragment addRegularVisitor2Fragment) {
        this.fragment = addRegularVisitor2Fragment;
    }
}
