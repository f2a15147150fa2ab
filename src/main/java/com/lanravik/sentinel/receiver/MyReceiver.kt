/*
 * Handles a broadcast by logging its action, categories and package. It then shows a toast with
 * the package of any component in the EXTRA_CHOSEN_COMPONENT extra, followed by a toast that says
 * whether an active network is connected.
 */
package com.lanravik.sentinel.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi

class MyReceiver : BroadcastReceiver() {

    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
    @SuppressLint("LogNotTimber")
    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d("value : ", intent?.action.toString() + intent?.categories.toString() + intent?.`package`.toString())

        val bd = intent?.extras

        // Without extras there is no chosen component, so componentInfo is null and the toast
        // below shows the text "null".
        val componentInfo = if (bd != null && intent != null) {
            bd.getParcelable<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        } else {
            null
        }

        Toast.makeText(context, componentInfo?.packageName.toString(), Toast.LENGTH_SHORT).show()

        //Check connection

        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        // A missing active network counts as not connected, because comparing null with true gives
        // false.
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if (isConnected) {
            Toast.makeText(context, "Internet Available", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "No Internet Available", Toast.LENGTH_SHORT).show()
        }

    }

}
