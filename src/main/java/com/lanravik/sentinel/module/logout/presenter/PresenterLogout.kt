/*
 * Sends a logout request and turns its outcome into one of three callbacks on the caller. The
 * request uses a client built with the stored access token. It runs on the IO scheduler and is
 * observed on the main thread, so the callbacks can touch the dialog and the screen. A reply whose
 * status flag is true leads to onSuccessLogout. A 401 or an error body with statusCode ER4000
 * leads to onForceLogout, and every other outcome handled here leads to onErrorLogout.
 */
package com.lanravik.sentinel.module.logout.presenter

import android.app.Activity
import android.app.ProgressDialog

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.logout.inter.ICallBackLogout
import com.lanravik.sentinel.module.logout.model.LogoutResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Holds no state, so one instance can serve any number of calls, each with its own subscription.
 */
class PresenterLogout {
    /**
     * The caller keeps the returned Disposable and disposes it when its screen goes; that also
     * closes the dialog, and no callback reaches the screen afterwards.
     */
    fun doLogout(
        context: Activity,
        jsonREQ: JsonObject,
        progressDialog: ProgressDialog,
        callBackOBJ: ICallBackLogout
    ): Disposable {
        lateinit var authApiClient: Observable<LogoutResponse>
        // Read from preferences on first use, which is the client build just below.
        val accessToken: String by lazy {
            SharedPreferenceHelper(context).getStringValue(
                SharedPreferenceHelper.ACCESS_TOKEN
            )
        }


        authApiClient = RetrofitHelper.getRetrofit(BaseService::class.java, accessToken)
            .logout(
                jsonREQ
            )


        return authApiClient.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(
                Function<LogoutResponse, LogoutResponse> { responseBody -> responseBody })
            .doOnDispose { progressDialog.dismiss() }
            .subscribe(
                { response: LogoutResponse ->
                    try {
                        // The body's own flag decides the outcome. An exception thrown by either
                        // callback is caught below and is then reported through onErrorLogout.
                        if (response.status.isSuccess) {
                            callBackOBJ.onSuccessLogout(context, progressDialog)
                        } else {
                            callBackOBJ.onErrorLogout(context, response.status.message, progressDialog)
                        }
                    } catch (e: Exception) {
                        val message =
                            CommonStaticClass().commonCatchBlock(e, context)
                        callBackOBJ.onErrorLogout(context, message, progressDialog)
                    }
                },
                { throwable: Throwable? ->
                    try {
                        // Any failure that is not an HttpException, such as an IOException from a
                        // lost connection, fails this cast. It then falls to the catch and ends in
                        // onErrorLogout with the message that commonCatchBlock builds.
                        val httpException = throwable as HttpException
                        if (httpException.code() == 401) {
                            callBackOBJ.onForceLogout(context, progressDialog)
                            // A 401 stops here without reading the error body.
                            return@subscribe
                        }
                        val response = httpException.response()
                        val body = response!!.errorBody()
                        val string: String? = body?.string()
                        // A missing response or error body throws and ends in the catch below. So
                        // does a body that is not JSON with a status object holding message and
                        // statusCode.
                        val jsonObjectError = JSONObject(string!!).getJSONObject("status")
                        val message = jsonObjectError.getString("message")
                        val errorCode = jsonObjectError.getString("statusCode")
                        // HTTP 401 or status ER4000 forces a logout
                        if (httpException.code() == 401 || errorCode == "ER4000")
                        {
                            callBackOBJ.onForceLogout(context, progressDialog)
                        } else {
                            callBackOBJ.onErrorLogout(context, message, progressDialog)
                        }
                    } catch (e: Exception) {
                        val message =
                            CommonStaticClass().commonCatchBlock(e, context)
                        callBackOBJ.onErrorLogout(context, message, progressDialog)
                    }
                }
            )
    }
}
