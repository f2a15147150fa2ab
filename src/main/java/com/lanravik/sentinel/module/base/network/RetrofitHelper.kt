package com.lanravik.sentinel.module.base.network

import com.lanravik.network.BackendConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the client of the older screens' BaseService: Gson bodies and RxJava2 Observables, with
 * the access token, when given, sent as the Authorization header. The base URL is the newer client's
 * setting, BackendConfig.baseUrl.
 */
object RetrofitHelper {

    private fun build(token: String?): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(
                    if (token.isNullOrEmpty()) request
                    else request.newBuilder().header("Authorization", token).build()
                )
            }
            .build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(BackendConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /** Client without a token (login). */
    fun <T> getRetrofit(service: Class<T>): T = build(null).create(service)

    fun <T> getRetrofit(service: Class<T>, token: String?): T = build(token).create(service)

    /** Client for the visitor endpoints; the same server and token header. */
    fun <T> getRetrofitVisitor(service: Class<T>, token: String?): T = build(token).create(service)
}
