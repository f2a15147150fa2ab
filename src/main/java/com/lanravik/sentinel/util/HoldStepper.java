package com.lanravik.sentinel.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * The primary view steps the value down and the secondary view steps it up. A tap moves one step;
 * a long press repeats the step every intervalMillis until the finger lifts.
 */
public final class HoldStepper {

    /**
     * Handler() binds to the looper of the constructing thread, so build the stepper on a thread
     * that has a Looper.
     */
    public final Handler handler = new Handler();

    /**
     * -1 means "no bound", so -1 itself can never act as a real min or max.
     */
    public long minValue = -1;
    public long maxValue = -1;

    public long currentValue;
    public long step = 1;
    public int intervalMillis = 50;
    public boolean wrapAround;

    public boolean isIncrementing;
    public boolean isDecrementing;

    public final StepListener listener;

    public HoldStepper(Builder builder) {
        View primaryView = builder.primaryView;
        View secondaryView = builder.secondaryView;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        currentValue = 0; // Initializes the Hold Stepper starting value to 0.
        step = builder.step;
        intervalMillis = builder.intervalMillis;
        wrapAround = builder.wrapAround;
        listener = builder.listener;

        if (secondaryView != null) {
            secondaryView.setOnClickListener(v -> {
                increment();
            });
        }

        if (secondaryView != null) {
            secondaryView.setOnLongClickListener(v -> {
                isIncrementing = true;
                // The ticker keeps re-posting itself while isIncrementing is set; ACTION_UP in the
                // touch listener below clears the flag.
                handler.post(ticker);
                return true; // Consume the event.
            });
        }

        if (secondaryView != null) {
            // Always returns false, so the view still detects clicks and long presses; this only
            // clears the repeat flag.
            secondaryView.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    isIncrementing = false;
                    return false; // Don't consume event. Allow “click” to fire.
                }
                return false;
            });
        }

        if (primaryView != null) {
            primaryView.setOnClickListener(v -> {
                decrement();
            });
        }

        if (primaryView != null) {
            primaryView.setOnLongClickListener(v -> {
                isDecrementing = true;
                handler.post(ticker);
                return true;
            });
        }

        if (primaryView != null) {
            primaryView.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    isDecrementing = false;
                    return false;
                }
                return false;
            });
        }

        // Trigger initial listener invocations:
        if (listener != null) {
            // Both callbacks fire once with the starting 0 so the listener can show the initial
            // value.
            listener.onIncrement(currentValue);
            listener.onDecrement(currentValue);
        }
    }

    public final void decrement() {
        long oldValue = currentValue;
        long newValue = currentValue;

        // Going below min wraps to max (or 0 when there is no max) if wrapAround is set, otherwise
        // stays put. Example: min 0, max 10, step 3, value 1 gives 10 with wrap, else 1.
        if (minValue != -1) { // If min is set.
            if (currentValue - step < minValue) {  // If current value is going to be less than min.
                newValue = wrapAround ? (maxValue != -1 ? maxValue : 0) : currentValue;
            } else {
                newValue = currentValue - step;
            }
        } else {  // there's no min
            newValue = currentValue - step;
        }

        // Nothing happens when the value is unchanged, e.g. held at a bound without wrap.
        // currentValue is only written when a listener is set.
        if (newValue != oldValue && listener != null) {
            currentValue = newValue;  // Update internal state before calling listener.
            listener.onDecrement(newValue);
        }
    }

    public final void increment() {
        long oldValue = currentValue;
        long newValue = currentValue;

        if (maxValue != -1) { // If max is set.
            // Example: max 10, step 3, value 9: 12 exceeds 10, so wrap goes to min (or 0),
            // otherwise it stays 9.
            if (currentValue + step > maxValue) {  // If current value is going to be more than max.
                newValue = wrapAround ? (minValue != -1 ? minValue : 0) : currentValue;
            } else {
                newValue = currentValue + step;
            }
        } else {  // there's no max
            newValue = currentValue + step;
        }

        if (newValue != oldValue && listener != null) {
            currentValue = newValue;  // Update internal state before calling listener.
            listener.onIncrement(newValue);
        }
    }

    /**
     * Increment wins if both flags are set. Once both are cleared, the next run does nothing and
     * stops re-posting.
     */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (isIncrementing) {
                increment();
                handler.postDelayed(this, intervalMillis);
            } else if (isDecrementing) {
                decrement();
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

// &&&&&& STEP LISTENER INTERFACE &&&&&&

    /**
     * Listener that updates on both Increment AND Decrement callback for current value.
     */
    public interface StepListener {
        void onIncrement(long currentValue);

        void onDecrement(long currentValue);
    }

// &&&&&& BUILDER   &&&&&&

    public static final class Builder {

        /**
         * The decrement view/symbol
         */
        public View primaryView;
        /**
         * The increment view/symbol
         */
        public View secondaryView;
        /**
         * The StepListener
         */
        public StepListener listener;

        /**
         * The minimum decrementable value (defaults to -1, no min)
         */
        public long minValue = -1;
        /**
         * The maximum incrementable value (defaults to -1, no max)
         */
        public long maxValue = -1;
        /**
         * The amount by which value is incremented/decremented (defaults to 1)
         */
        public long step = 1;
        /**
         * The amount of milliseconds between each successive step when user is holding
         * the button (defaults to 50)
         */
        public int intervalMillis = 50;
        /**
         * Indicates that when max or min are reached, values should wrap around to next or prev
         * (defaults to false)
         */
        public boolean wrapAround;
    }
}
