/*
 * A shared base for the app's activities. Each create forces light mode and starts Firebase
 * Analytics. Between onStart and onStop, a local broadcast receiver listens for two actions, but
 * it acts only when the concrete activity is MainActivity. In that case it refreshes the alerts
 * and picks a visitor-list refresh from the intent extras. onPause reads KioskPref.lockStatus to
 * decide whether the task is pulled back to the front.
 */
package com.lanravik.sentinel.ui.activity

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanravik.network.KioskPref
import com.lanravik.network.model.GuardApprovalModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.fragment.AlertsFragment
import logging.AppLogger

abstract class BaseActivity : AppCompatActivity() {
    /**
     * These action strings must match what senders pass to LocalBroadcastManager; a broadcast with
     * any other action never reaches the receiver.
     */
    private val intentFilter = IntentFilter().apply {
        addAction("FIREBASEDATA")
        addAction("Visitor_Authorization")
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            AppLogger.log("onReceive ${intent?.action}")
            // Only the MainActivity branch exists, so in any other subclass, such as CallActivity
            // or KioskActivity, a broadcast is logged and then ignored.
            when (val activity = this@BaseActivity) {
                is MainActivity -> {
                    if (intent?.action == "Visitor_Authorization") {
                        activity.updateMenuIcon(true)
                        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                        // The nav host's first child fragment is taken as the screen now showing;
                        // the alert list is refetched only if that is AlertsFragment.
                        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
                        if (currentFragment is AlertsFragment) {
                            AppLogger.log("incomingAlert")
                            currentFragment.viewModel.fetchAlertList()
                        }
                    }

                    // This check runs for both actions, so one broadcast can both refresh alerts
                    // and refresh visitors. A null intent makes both comparisons false.
                    if (intent?.getStringExtra("clickAction") == "VISITOR_AUTH_UPDATE") {
                        val guardApprovalModel: GuardApprovalModel.GuardApprovalVisitor? = intent.getParcelableExtra("GuardApprovalVisitorTypeData")
                        // The update path passes the parcelled visitor, while the checkout path
                        // below passes only the visitor log id.
                        MainActivity.refreshVisitorList(activity, visitor = guardApprovalModel)
                    } else if (intent?.getStringExtra("type") == "VISITOR_CHECK_OUT_SENTINEL") {
                        val visitorLogId: String? = intent.getStringExtra("visitor_log_id")
                        MainActivity.refreshVisitorList(activity, visitorLogId)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every create, so the system dark setting never applies to these screens.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * With lockStatus set, the task is pushed back to the front right after pausing, so leaving
     * the app brings it straight back.
     */
    override fun onPause() {
        // super.onPause runs on both paths; only while locked does the activity also log and push
        // its task back to the front.
        if (!KioskPref.lockStatus) super.onPause()
        else {
            AppLogger.log("${this::class} onPause")
            super.onPause()
            val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.moveTaskToFront(taskId, 0);
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the pair balanced, so
        // broadcasts arrive only while the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
