/*
 * Copies each HoldStepper step into the labelPhone view of the guest entry binding, writing the
 * stepper's value as decimal text for both increments and decrements.
 */
package com.lanravik.sentinel.ui.fragment;

import app.databinding.GuestEntryBinding;
import com.lanravik.sentinel.util.HoldStepper;

public final class ProgressTextUpdater implements HoldStepper.StepListener {
    public final GuestEntryBinding binding;

    @Override
    public void onIncrement(long value) {
        this.binding.labelPhone.setText(String.valueOf(value));
    }

    @Override
    public void onDecrement(long value) {
        this.binding.labelPhone.setText(String.valueOf(value));
    }

    public ProgressTextUpdater(GuestEntryBinding binding) {
        this.binding = binding;
    }
}
