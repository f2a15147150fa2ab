package com.lanravik.sentinel.module.base.common

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity check used before every request of the older screens.
 */
object Util {

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }
}
