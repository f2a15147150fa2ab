/*
 * Writes the stepper's current value into additionalVisitorField as decimal text, doing the same
 * thing whether the value went up or down.
 */
package com.lanravik.sentinel.ui.fragment;

import app.databinding.FormFieldsBinding;

import com.lanravik.sentinel.util.HoldStepper;

/**
 * Mirrors the stepper value into additionalVisitorField in both directions.
 */
public final class CounterTextListener implements HoldStepper.StepListener {
    public final FormFieldsBinding binding;

    public CounterTextListener(FormFieldsBinding formFieldsBinding) {
        this.binding = formFieldsBinding;
    }

    @Override // com.lanravik.sentinel.util.HoldStepper.StepListener
    public final void onIncrement(long value) {
        // String.valueOf turns a long such as 12 into "12", and setText replaces whatever text the
        // field held.
        this.binding.additionalVisitorField.setText(String.valueOf(value));
    }

    @Override // com.lanravik.sentinel.util.HoldStepper.StepListener
    public final void onDecrement(long value) {
        // Matches onIncrement, so steps in either direction leave the field showing the latest
        // value.
        this.binding.additionalVisitorField.setText(String.valueOf(value));
    }
}
