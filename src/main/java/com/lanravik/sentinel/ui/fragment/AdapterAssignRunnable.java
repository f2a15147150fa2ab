/*
 * Holds an AutoCompleteTextView and an ArrayAdapter, both fixed at construction, and attaches that
 * adapter to that view each time run is called, so the assignment happens when the Runnable is
 * executed rather than when it is built.
 */
package com.lanravik.sentinel.ui.fragment;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

public final class AdapterAssignRunnable implements Runnable {
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView autoCompleteTextView;

    public AdapterAssignRunnable(AutoCompleteTextView autoCompleteTextView, ArrayAdapter arrayAdapter) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.adapter = arrayAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.autoCompleteTextView.setAdapter(this.adapter);
    }
}
