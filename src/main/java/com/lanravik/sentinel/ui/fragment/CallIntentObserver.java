/*
 * Turns String events for EntryWithFlatSelectionFragment into phone calls: each non-empty string
 * is appended to a tel: URI and started from the fragment as an ACTION_CALL activity.
 */
package com.lanravik.sentinel.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

public final class CallIntentObserver implements Observer {
    public final EntryWithFlatSelectionFragment fragment;

    public CallIntentObserver(EntryWithFlatSelectionFragment entryWithFlatSelectionFragment) {
        this.fragment = entryWithFlatSelectionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String callIntent;
        Event event = (Event) o;
        // Null events and null content fall through without starting anything.
        if (event != null && (callIntent = (String) event.getContentIfNotHandled()) != null) {
            EntryWithFlatSelectionFragment entryWithFlatSelectionFragment = this.fragment;
            // Empty strings are dropped here too, so no call is started with a bare tel: URI.
            if (callIntent.length() > 0) {
                // The string is appended as is, so "12345" becomes tel:12345; nothing is trimmed
                // or reformatted.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + callIntent));
                entryWithFlatSelectionFragment.startActivity(intent);
            }
        }
    }
}
