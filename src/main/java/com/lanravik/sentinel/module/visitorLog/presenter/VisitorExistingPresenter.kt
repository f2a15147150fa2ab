/*
 * Posts a caller-built Gson JsonObject to the visitorExisting endpoint and reports the result to
 * an ICallBackExistingVisitor. The call runs on the IO scheduler with callbacks delivered on the
 * main thread. A success status calls onSuccess, while HTTP errors of 400 and above are sorted by
 * the string statusCode in the error body into onExist, onLock, onPending or onFailure. Cast,
 * parse and missing-body failures end in onFailure with text from commonCatchBlock.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackExistingVisitor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class VisitorExistingPresenter {
    @SuppressLint("CheckResult")
    fun existing(contextOBJ: Context, callback: ICallBackExistingVisitor, accessToken : String,visitorRequestParam: JsonObject) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken).visitorExisting(visitorRequestParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it
            }
            .subscribe(
                { MobileExistingResponse ->
                        try {
                            // Only a success status reaches onSuccess; otherwise no callback
                            // fires.
                            if (MobileExistingResponse.status.isSuccess) {
                                callback.onSuccess()
                            }
                        }catch (e : Exception)
                        {}
                },
                {
                    try {
                        val httpError = it as HttpException
                        // HTTP errors with codes below 400 skip this block and fire no callback.
                        if(httpError.code()>=400) {
                            val responseBody: String? = httpError.response()?.errorBody()?.string()
                            if (responseBody != null) {
                                val jsonResObj = JSONObject(responseBody).getJSONObject("status")
                                val errCode = jsonResObj.getString("statusCode")
                                val statusMsg = jsonResObj.getString("message")
                                // Codes are matched as exact strings, so "ERRVEVL400" goes to
                                // onExist and any unlisted code, including other 400-range ones,
                                // ends in onFailure.
                                if (errCode=="ERRVEVL400") {
                                    callback.onExist(statusMsg)
                                } else if (errCode=="ERRVCUL400") {
                                    callback.onLock(statusMsg)
                                }else if (errCode=="ERRIAUID401" || errCode=="ERRVAUP400") {
                                    callback.onPending(statusMsg)
                                }else{
                                    callback.onFailure(statusMsg)
                                }
                            } else {
                                // Throwing routes a missing body into the same catch as cast and
                                // parse failures.
                                throw NullPointerException()
                            }
                        }
                    } catch (e: Exception) {
                        callback.onFailure(CommonStaticClass().commonCatchBlock(e,contextOBJ))
                    }
                }
            )
    }
}
