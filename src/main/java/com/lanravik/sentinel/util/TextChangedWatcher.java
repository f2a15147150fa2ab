/*
 * Turns Android text-change events into one callback that gets the whole current text as a String
 * on every change; the before and after hooks do nothing.
 */
package com.lanravik.sentinel.util;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangedWatcher implements TextWatcher {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    public TextChangedWatcher(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> resultCallback) {
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) resultCallback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String text;
        // A null sequence is passed on as an empty string, so the callback never receives null.
        if (charSequence == null || (text = charSequence.toString()) == null) {
            text = "";
        }
        callback.invoke(text);
    }
}
