/*
 * Places a phone call from WrongParkingFragment for each non-empty String event by starting an
 * ACTION_CALL activity with a tel: URI built from the string.
 */
package com.lanravik.sentinel.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

public final class WrongParkingCallObserver<T> implements Observer {
    public final WrongParkingFragment fragment;

    public WrongParkingCallObserver(WrongParkingFragment wrongParkingFragment) {
        this.fragment = wrongParkingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String callIntent;
        Event event = (Event) o;
        // Null events and null content are skipped, and the length check below also drops empty
        // strings.
        if (event != null && (callIntent = (String) event.getContentIfNotHandled()) != null) {
            WrongParkingFragment wrongParkingFragment = this.fragment;
            if (callIntent.length() > 0) {
                // The number is appended unchanged, so "98765" gives tel:98765; CallIntentObserver
                // does the same for EntryWithFlatSelectionFragment.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + callIntent));
                wrongParkingFragment.startActivity(intent);
            }
        }
    }
}
