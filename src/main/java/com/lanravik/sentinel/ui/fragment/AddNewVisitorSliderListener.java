/*
 * Passes each HoldStepper step to the fragment's view model as the new count. Increments and
 * decrements are handled alike: the stepper's value goes straight to setCount.
 */
package com.lanravik.sentinel.ui.fragment;

import com.lanravik.sentinel.util.HoldStepper;

public final class AddNewVisitorSliderListener implements HoldStepper.StepListener {
    public final AddNewVisitorFragment fragment;

    @Override
    public void onIncrement(long value) {
        this.fragment.getViewModel().setCount(value);
    }

    @Override
    public void onDecrement(long value) {
        this.fragment.getViewModel().setCount(value);
    }

    public AddNewVisitorSliderListener(AddNewVisitorFragment fragment) {
        this.fragment = fragment;
    }
}
