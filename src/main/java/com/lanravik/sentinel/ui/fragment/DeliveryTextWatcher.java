/*
 * Tells the fragment's view model, through setHasText, whether the edited text holds anything
 * other than whitespace. The value is recomputed after every change, while the before-change and
 * on-change callbacks do nothing.
 */
package com.lanravik.sentinel.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public final class DeliveryTextWatcher implements TextWatcher {
    public final DeliveryEntryForNewFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String trimmed;
        boolean hasText;
        // hasText ends true only when the text, after trim, has length above zero. A null Editable
        // or any null along the way gives false.
        check: {
            if (s != null) {
                String text = s.toString();
                if (text != null) {
                    // Kotlin's trim removes leading and trailing whitespace, so "  " becomes ""
                    // and gives false, while " a " becomes "a" and gives true.
                    trimmed = kotlin.text.StringsKt.trim((CharSequence) text).toString();
                    if (trimmed != null) {
                        if (trimmed.length() > 0) {
                            hasText = true;
                        } else {
                            hasText = false;
                        }

                        if (hasText) {
                            hasText = true;
                            break check;
                        }
                    }
                }
            }

            // Reached when a null check fails or the trimmed text is empty. The break taken for
            // non-empty text jumps past this reset.
            hasText = false;
        }

        // Both branches call setHasText, so the view model receives a value on every edit, even
        // when that value has not changed.
        if (hasText) {
            this.fragment.getViewModel().setHasText(true);
        } else {
            this.fragment.getViewModel().setHasText(false);
        }

    }

    public DeliveryTextWatcher(DeliveryEntryForNewFragment fragment) {
        this.fragment = fragment;
    }
}
