/*
 * Activity that shows the activity_landing layout and hands Up navigation to the controller of
 * nav_host. Each start re-runs the default launcher and dialer check in UtilKt, and the back press
 * reaches the superclass only when KioskPref reports the lock off.
 */
package com.lanravik.sentinel.ui.activity;

import android.os.Bundle;

import androidx.navigation.ActivityKt;

import com.lanravik.network.KioskPref;
import com.lanravik.sentinel.util.UtilKt;
import com.lanravik.sentinel.R;

public final class LandingActivity extends BaseActivity {

    @Override
    public final boolean onSupportNavigateUp() {
        return ActivityKt.findNavController(this, R.id.nav_host).navigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_landing);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This runs in onStart rather than onCreate, so the check repeats each time the activity
        // becomes visible again.
        UtilKt.checkDefaultLauncherAndDialer(this);
    }

    @Override
    public final void onBackPressed() {
        // While the kiosk lock is on, the back press is swallowed and the activity stays put.
        if (!KioskPref.INSTANCE.getLockStatus()) {
            super.onBackPressed();
        }

    }
}
