package com.lanravik.sentinel.ui.activity;

import android.os.Bundle;

import androidx.navigation.ActivityKt;

import com.lanravik.network.KioskPref;
import com.lanravik.sentinel.util.UtilKt;

public final class LandingActivity extends BaseActivity {

    @Override
    public final boolean onSupportNavigateUp() {
        // The navigation controller is looked up by the view id of the nav host in the layout set
        // in onCreate.
        return ActivityKt.findNavController(this, 2131362399).navigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558430);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, not just once at creation.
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
