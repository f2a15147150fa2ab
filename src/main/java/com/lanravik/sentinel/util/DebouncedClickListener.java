/*
 * Wraps a click action so it runs only when the set interval has passed since the previous run
 * finished.
 */
package com.lanravik.sentinel.util;

import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // lastClickTime is set after the action returns, so a slow action lengthens the quiet
        // period; with a 500 ms interval, a click 300 ms after the last run ends is dropped.
        if (now - lastClickTime < intervalMillis) return;
        action.invoke();
        lastClickTime = SystemClock.elapsedRealtime();
    }
}
