/*
 * Toggles the progress bar in a DeliveryEntryBinding from a Boolean that an Event delivers: true
 * shows the bar and false hides it.
 */
package com.lanravik.sentinel.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lanravik.sentinel.state.Event;

import app.databinding.DeliveryEntryBinding;

public final class ResidentVisibilityObserver<T> implements Observer {
    public final DeliveryEntryBinding holder;

    public ResidentVisibilityObserver(DeliveryEntryBinding deliveryEntryBinding) {
        this.holder = deliveryEntryBinding;
    }

    @Override
    public final void onChanged(Object o) {
        Event event = (Event) o;
        Boolean it;
        if (event == null) {
            it = null;
        } else {
            it = (Boolean)event.getContentIfNotHandled();
        }
        if (it != null) {
            if (it.booleanValue()) {
                this.holder.progressBar.setVisibility(View.VISIBLE);
            }else{
                // GONE, unlike INVISIBLE, removes the bar from layout so it takes no space; null
                // content leaves the visibility as it was.
                this.holder.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
