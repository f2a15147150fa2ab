/*
 * Puts the stepper's value into the subtitleText of the delivery entry binding as decimal text on
 * every step, for increments and decrements alike.
 */
package com.lanravik.sentinel.ui.fragment;

import app.databinding.DeliveryEntryBinding;

import com.lanravik.sentinel.util.HoldStepper;

public final class TimerTextListener implements HoldStepper.StepListener {
    public final DeliveryEntryBinding binding;

    public TimerTextListener(DeliveryEntryBinding deliveryEntryBinding) {
        this.binding = deliveryEntryBinding;
    }

    @Override // com.lanravik.sentinel.util.HoldStepper.StepListener
    public final void onIncrement(long value) {
        // String.valueOf turns a long such as 15 into "15", which replaces the previous text.
        this.binding.subtitleText.setText(String.valueOf(value));
    }

    @Override // com.lanravik.sentinel.util.HoldStepper.StepListener
    public final void onDecrement(long value) {
        // Matches onIncrement, so the shown number tracks the latest step in either direction.
        this.binding.subtitleText.setText(String.valueOf(value));
    }
}
