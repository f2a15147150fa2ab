/*
 * Watches an editable field and, after every change, asks AddNewVisitorFragment's view model for
 * an alpha of 1.0 when the field holds non-blank text and 0.3 otherwise; the before and on hooks
 * do nothing.
 */
package com.lanravik.sentinel.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public final class ButtonAlphaTextWatcher implements TextWatcher {
    public final AddNewVisitorFragment fragment;

    public ButtonAlphaTextWatcher(AddNewVisitorFragment addNewVisitorFragment) {
        this.fragment = addNewVisitorFragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A null editable counts as empty, as does text that trim reduces to length zero.
        boolean hasText = editable != null && kotlin.text.StringsKt.trim((CharSequence) editable.toString()).toString().length() > 0;
        // Example: "  " trims to "" and gives 0.3, while " a " trims to "a" and gives 1.0.
        if (hasText) {
            this.fragment.getViewModel().updateAlpha(1.0f);
        } else {
            // Covers null, empty and whitespace-only input alike, so clearing the field always
            // drops the alpha back to 0.3.
            this.fragment.getViewModel().updateAlpha(0.3f);
        }
    }
}
