package com.lanravik.sentinel.util;

import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final l5.a_2<kotlin.m_2> action;
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, l5.a_2<kotlin.m_2> action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Clicks within intervalMillis of the last finished action are dropped. The time is
        // stamped after the action, so a slow action extends the window.
        if (now - lastClickTime < intervalMillis) return;
        action.invoke();
        lastClickTime = SystemClock.elapsedRealtime();
    }
}
