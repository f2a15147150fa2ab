package com.lanravik.sentinel.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

// TextWatcher implementation for validating non-blank input fields
// Tells the view model whether the trimmed input is non-empty
public final class NonBlankTextWatcher implements TextWatcher {
   // Reference to the containing fragment
    public final DeliveryEntryForNewFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        // No action needed before text changes
    }

    // Called when text is being changed
    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        // No action needed during text change
    }

    // Called after text has been changed
    @Override
    public void afterTextChanged(Editable editable) {
        String text;
        String trimmedText;
        // A null editable, or a null toString result, leaves trim null. That counts as blank.
        CharSequence trim = (editable == null || (text = editable.toString()) == null) ? null : kotlin.text.StringsKt.trim((CharSequence) text);
        // Only a non-empty result sets true. A null or zero-length result sets false.
        if (trim != null && (trimmedText = trim.toString()) != null && trimmedText.length() > 0) {
            DeliveryEntryForNewFragment deliveryEntryForNewFragment = this.fragment;
            int DEFAULT_FLAG = DeliveryEntryForNewFragment.DEFAULT_FLAG;
            // Input is not blank
            deliveryEntryForNewFragment.getViewModel().setHasText(true);
            return;
        }
        // Input is missing or blank
        DeliveryEntryForNewFragment fragment = this.fragment;
        int DEFAULT_FLAG = DeliveryEntryForNewFragment.DEFAULT_FLAG;
        fragment.getViewModel().setHasText(false);
    }

    public NonBlankTextWatcher(DeliveryEntryForNewFragment deliveryEntryForNewFragment) {
        this.fragment = deliveryEntryForNewFragment;
    }
}
