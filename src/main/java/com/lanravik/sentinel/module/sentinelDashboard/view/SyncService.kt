package com.lanravik.sentinel.module.sentinelDashboard.view

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The older screens' sync service, started after a pending visitor is added and stopped on logout.
 * It binds to nothing.
 */
class SyncService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
