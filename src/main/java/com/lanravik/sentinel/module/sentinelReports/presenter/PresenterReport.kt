/*
 * Fetches the daily report through a Retrofit service built with the access token. The call runs
 * on an IO thread and results reach an ICallBackReports on the main thread. Success passes the
 * data; a non-success status, a throw in the success handler or a stream error each end in
 * onFailureReports with a message.
 */
package com.lanravik.sentinel.module.sentinelReports.presenter

import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelReports.inter.ICallBackReports

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class PresenterReport() {
    /**
     * The caller keeps the returned Disposable and disposes it when its screen goes, so no
     * callback reaches a destroyed view.
     */
    fun getReports(
        contextOBJ: Context,
        accessToken:String,
        jsonRequestOBJ:JsonObject,
        callBack:ICallBackReports,
    ): Disposable {
        return RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .getDailyReport(jsonRequestOBJ)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map({ _response -> _response })
            .subscribe({ _response ->
                try {
                    // A response that arrives but whose status is not successful still counts as a
                    // failure; commonCatchBlock turns a synthetic exception into the message.
                    if (_response.status.isSuccess) {
                        callBack.onSuccessReports(_response.data)
                    } else {
                        val errorMessage = CommonStaticClass().commonCatchBlock(Exception("Report request was not successful"), contextOBJ)
                        callBack.onFailureReports(errorMessage)
                    }
                } catch (ex: Exception) {
                    val errorMessage = CommonStaticClass().commonCatchBlock(ex, contextOBJ)
                    callBack.onFailureReports(errorMessage)
                }
            },

                { e ->
                    try {
                        // Read the server's message from the HTTP error body
                        val response = (e as HttpException).response()
                        // A non-HTTP error fails the cast, a missing response or body fails the
                        // !!, and a body lacking status.message fails parsing; each falls to the
                        // catch below.
                        response!!
                        val body = response.errorBody()
                        val jsonObjectError = JSONObject(body!!.string())
                        // For an error body {"status":{"message":"x"}}, onFailureReports receives
                        // "x".
                        val message = jsonObjectError.getJSONObject("status").getString("message")
                        callBack.onFailureReports(message)
                    } catch (es: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(es, contextOBJ)
                        callBack.onFailureReports(errorMessage)
                    }
                })

    }
}
