/*
 * Looks up units matching a search key through the visitor service, built with the caller's access
 * token, and reports to an ICallBackSearchVisitor on the Android main thread after the request
 * runs on the IO scheduler. A successful status with units calls onSuccessReceiveUnit with that
 * list. A successful status with an empty list calls onFailureReceiveUnit with the key that was
 * searched. Exceptions, and HTTP errors whose body holds a status message, go to
 * onErrorReceiveUnit.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackSearchVisitor
import com.lanravik.sentinel.module.visitorLog.model.SearchVisitorResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class VisitorSearchPresenter {
    @SuppressLint("CheckResult")
    fun searchUnit(contextOBJ: Context, callBackSearchVisitor: ICallBackSearchVisitor, accessToken: String, searchKEY: String) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).unitSearch(searchKEY)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseBody: SearchVisitorResponse -> responseBody }.subscribe({ response ->
                try {
                    if (response.status.isSuccess) {
                        // An empty result is a separate case: the callback gets the original
                        // searchKEY rather than a list.
                        if (response.data.units.isNotEmpty()) {
                            callBackSearchVisitor.onSuccessReceiveUnit(response.data.units)
                        } else {
                            callBackSearchVisitor.onFailureReceiveUnit(searchKEY)
                        }
                    }
                } catch (e: Exception) {
                    // commonCatchBlock turns the exception into a message; this also covers
                    // exceptions thrown by the callback methods above.
                    val msg = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackSearchVisitor.onErrorReceiveUnit(msg)
                }
            }, { throwable ->
                try {
                    // The cast throws for errors that are not HTTP errors, such as network
                    // failures. Those errors fall to the catch below.
                    val error: retrofit2.Response<*> = (throwable as HttpException).response()!!
                    //retrieve error body
                    val jObjError = JSONObject(error.errorBody()?.string() ?: throw NullPointerException())
                    val message = jObjError.getJSONObject("status").getString("message")
                    callBackSearchVisitor.onErrorReceiveUnit(message)
                } catch (ex: Exception) {
                    val msg =
                        CommonStaticClass().commonCatchBlock(ex, contextOBJ)
                    callBackSearchVisitor.onErrorReceiveUnit(msg)
                }
            })
    }
}
