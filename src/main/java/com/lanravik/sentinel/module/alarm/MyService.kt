package com.lanravik.sentinel.module.alarm

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The older dashboard's background service: started on the dashboard's onStart and stopped on
 * logout. It binds to nothing.
 */
class MyService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
