/*
 * Hides the keyboard for DeliveryEntryForExistingFragment when the edited text's length lands
 * exactly on one of two values; only afterTextChanged does any work.
 */
package com.lanravik.sentinel.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanravik.sentinel.util.UtilKt;

public final class DeliveryEntryTextWatcher implements TextWatcher {
    public final DeliveryEntryForExistingFragment fragment;

    public DeliveryEntryTextWatcher(DeliveryEntryForExistingFragment deliveryEntryForExistingFragment) {
        this.fragment = deliveryEntryForExistingFragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Hide the keyboard once the input reaches 4 or 8 characters
        if (!(editable != null && editable.length() == 4)) {
            // Lengths are compared exactly, so typing from 3 to 4 characters hides the keyboard
            // while 5 through 7 do not, and pasting 9 characters at once passes neither check.
            if (!(editable != null && editable.length() == 8)) {
                return;
            }
        }
        // This is reached only for lengths 4 and 8; a null editable never gets here.
        UtilKt.hideKeyboardFromFocus(this.fragment.requireActivity());
    }
}
