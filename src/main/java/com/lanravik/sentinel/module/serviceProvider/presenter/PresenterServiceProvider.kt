/*
 * Fetches all provider categories over Retrofit with the given access token and reports the result
 * through an ICallBackProviderCategory. The request runs on the io scheduler and the results
 * arrive on the Android main thread, so callbacks can touch views. A reply with a success status
 * and at least one entry goes to onSuccessProvider. An error reply's status message, or a message
 * built by CommonStaticClass when handling throws, goes to onFailureProvider.
 */
package com.lanravik.sentinel.module.serviceProvider.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.serviceProvider.inter.ICallBackProviderCategory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class PresenterServiceProvider {
    @SuppressLint("CheckResult")
    fun getAllServiceProviderCategory(contextOBJ:Context, accessToken:String, callBackOBJ:ICallBackProviderCategory) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).getProviderCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    response!!
                }.subscribe({resServiceProvider ->
                    try {
                        // If the status is not success or the list is empty, neither callback is
                        // called.
                        if (resServiceProvider.status.isSuccess) {
                            if (resServiceProvider.data.size > 0) {
                                callBackOBJ.onSuccessProvider(resServiceProvider, accessToken)
                            }
                        }
                    } catch (e:Exception) {
                        // Exceptions thrown by onSuccessProvider itself also land here and become
                        // a failure message.
                        val commonOBJ = CommonStaticClass()
                        val jsonMessage = commonOBJ.commonCatchBlock(e, contextOBJ)
                        callBackOBJ.onFailureProvider(jsonMessage)
                    }
                }) {throwable ->
                    try {
                        // Non-HTTP failures, such as network errors, fail this cast with
                        // ClassCastException, and the catch below turns them into a message.
                        val response = (throwable as HttpException).response()
                        // Expects an error body shaped like {"status":{"message":...}}; a missing
                        // body or key throws and falls to the catch.
                        val jsonObj = JSONObject(response!!.errorBody()!!.string())
                        val status = jsonObj.getJSONObject("status")
                        val jsonMessage = status.getString("message")
                        callBackOBJ.onFailureProvider(jsonMessage)
                    } catch (t:Exception) {
                        val commonOBJ = CommonStaticClass()
                        val jsonMessage = commonOBJ.commonCatchBlock(t, contextOBJ)
                        callBackOBJ.onFailureProvider(jsonMessage)
                    }
                }
    }
}
