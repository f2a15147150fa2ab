package com.lanravik.sentinel.ui.fragment;

import com.lanravik.sentinel.util.HoldStepper;

// Listener that forwards both stepper callbacks to the view model
// Both callbacks pass the received value unchanged to applyStep
public final class DateRangeChangeListener implements HoldStepper.StepListener {
   // Reference to the containing fragment
    public final DeliveryEntryForNewFragment fragment;

    /**
     * stepSize goes to applyStep as received.
     */
    @Override
    public void onIncrement(long stepSize) {
        DeliveryEntryForNewFragment fragment = this.fragment;
        int DEFAULT_FLAG = DeliveryEntryForNewFragment.DEFAULT_FLAG;
        fragment.getViewModel().setAdditionalVisitorCount(stepSize);
    }

    /**
     * This is the same call as onIncrement, so any direction has to come from the sign of
     * stepSize.
     */
    @Override
    public void onDecrement(long stepSize) {
        DeliveryEntryForNewFragment fragment = this.fragment;
        int DEFAULT_FLAG = DeliveryEntryForNewFragment.DEFAULT_FLAG;
        fragment.getViewModel().setAdditionalVisitorCount(stepSize);
    }

    public DateRangeChangeListener(DeliveryEntryForNewFragment deliveryEntryForNewFragment) {
        this.fragment = deliveryEntryForNewFragment;
    }
}
