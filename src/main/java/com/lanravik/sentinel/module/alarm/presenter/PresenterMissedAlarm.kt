/*
 * Posts a missed-alarm JSON request through a Retrofit service built with the access token, and
 * reports the outcome to an ICallBackMissedAlarm. The request runs on the IO scheduler and results
 * arrive on the Android main thread, so callbacks run there. A reply whose status is successful
 * triggers onSuccessMissedAlarm. HTTP errors report the server's status message, and other
 * failures report the text from CommonStaticClass.commonCatchBlock.
 */
package com.lanravik.sentinel.module.alarm.presenter

import android.annotation.SuppressLint
import android.app.Activity

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.alarm.inter.ICallBackMissedAlarm
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class PresenterMissedAlarm {

    @SuppressLint("CheckResult")
    fun doMissedAlarm(
        context: Activity, jsonRequest: JsonObject,accessToken: String, callBackOBJ: ICallBackMissedAlarm
    ) {
        val callOBJ = RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
        callOBJ.doMissedAlarm(jsonRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map { responseBody -> responseBody }.subscribe({
                try {
                    if (it.status.isSuccess) {
                        callBackOBJ.onSuccessMissedAlarm()
                    }
                } catch (error: Exception) {
                    // Exceptions thrown by the success callback itself also land here and are
                    // reported as errors.
                    callBackOBJ.onErrorMissedAlarm(CommonStaticClass().commonCatchBlock(error, context))
                }
            }, {   var message: String
                // Read the server's message from the error body's "status" object
                try {   val response = it as HttpException
                    // If the error is not an HttpException, or a body is missing, or the body is
                    // not JSON with a status message, the code falls through to the catch below.
                    val errorBody = response.response()!!.errorBody()!!.string()
                    val errorObj = JSONObject(errorBody)
                    message = errorObj.getJSONObject("status").getString("message")
                    callBackOBJ.onErrorMissedAlarm(message)  }
                catch (error: Exception) {  message = CommonStaticClass().commonCatchBlock(error, context)
                    callBackOBJ.onErrorMissedAlarm(message) }

            })
    }
}
