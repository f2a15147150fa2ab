/*
 * Shows the passcode dialog once a regular visitor has been added. It reads the verification code
 * from the AddRegularVisitorResponse an Event carries and shows it in a PasscodeDialogFragment
 * whose listener is tied back to the same fragment.
 */
package com.lanravik.sentinel.ui.fragment;

import androidx.lifecycle.Observer;

import com.lanravik.network.model.AddRegularVisitorModel;
import com.lanravik.sentinel.state.Event;

public final class AddVisitorPasscodeObserver implements Observer {
    public final AddRegularVisitor2Fragment fragment;

    public AddVisitorPasscodeObserver(AddRegularVisitor2Fragment addRegularVisitor2Fragment) {
        this.fragment = addRegularVisitor2Fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        AddRegularVisitorModel.AddRegularVisitorResponse response;
        if (event == null) {
            response = null;
        } else {
            response = (AddRegularVisitorModel.AddRegularVisitorResponse)event.getContentIfNotHandled();
        }
        if (response != null) {
            Number verificationCode = response.getVerificationCode();
            if (verificationCode != null) {
                // intValue drops any fraction, so 4821.0 shows as 4821; a response without a code
                // opens no dialog.
                int passcode = verificationCode.intValue();
                // The dialog is shown in the child fragment manager under the tag
                // 'PasscodeDialogFragment'.
                new PasscodeDialogFragment(passcode, new AddRegularVisitorPasscodeListener(this.fragment)).show(this.fragment.getChildFragmentManager(), "PasscodeDialogFragment");
            }
        }
    }
}
