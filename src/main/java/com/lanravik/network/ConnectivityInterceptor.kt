/*
 * Stops an OkHttp request before it is sent when the device has no usable network, by throwing
 * NoInternetException with a localized message. The isOnline extension reads the active network's
 * capabilities and counts only Wi-Fi, cellular or Ethernet transport as online. Otherwise the
 * request is rebuilt unchanged and passed down the chain.
 */
package com.lanravik.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(context: Context) : Interceptor {

    /**
     * Keeps the application context rather than the passed context, so the interceptor does not
     * hold on to it.
     */
    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!appContext.isOnline()) {
            throw NoInternetException(appContext.getString(R.string.message_no_internet))
        }
        val original = chain.request()
        val builder = original.newBuilder()
        val request = builder.build()

        return chain.proceed(request)
    }

}

/**
 * Returns false when the connectivity manager, the active network's capabilities or a listed
 * transport is missing.
 */
fun Context.isOnline(): Boolean {
    var result = false
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    connectivityManager?.let {
        val networkCapabilities =
            it.getNetworkCapabilities(connectivityManager.activeNetwork)
        networkCapabilities?.let { capabilities ->
            result = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    }
    return result
}
