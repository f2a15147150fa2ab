/*
 * Looks up a visitor by phone number through the visitor Retrofit service and reports the outcome
 * to an ICallBackFindMobile. The request runs on the IO scheduler and results arrive on the
 * Android main thread, so callbacks run there. A success status hands back the existing record, a
 * 404 yields a token for a new visitor, and other HTTP errors become either a forced logout for
 * status code 401 or an error message. Cast, parse and missing-body failures all fall through to
 * one catch that builds the message with commonCatchBlock.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackFindMobile
import com.lanravik.sentinel.module.visitorLog.model.FindMobileRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Holds no state; each searchNumber call builds its own service with the given access token.
 */
class FindByMobilePresenter {
    @SuppressLint("CheckResult")
    fun searchNumber(contextOBJ: Context, callBACK: ICallBackFindMobile, accessToken : String, phone_no: String) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorFindByMobile(FindMobileRequest(phone_no))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it
            }
            .subscribe(
                {
                    // Only a success status calls back; a response whose status is not successful
                    // fires no callback.
                    if (it.status.isSuccess) {
                        callBACK.onCallBackExisting(it.data)
                    }
                },
                {
                    try {
                        // A failure that is not an HTTP error, such as an IOException, makes this
                        // cast throw ClassCastException, which the catch below turns into
                        // onCallBackError.
                        val httpError = it as HttpException
                        if (httpError.code()==404) {
                            // 404 means the number is unknown; the error body carries a token for registering it
                            val responseBody: String? = httpError.response()?.errorBody()?.string()
                            if (responseBody != null) {
                                val jsonResObj = JSONObject(responseBody).getJSONObject("errors")
                                callBACK.onCallBackNew(jsonResObj.getString("token"))
                            } else {
                                // Throwing sends a missing body into the same catch as parse
                                // failures.
                                throw NullPointerException()
                            }
                        } else {
                            val responseBody: String? = httpError.response()?.errorBody()?.string()
                            if (responseBody != null) {
                                val jsonResObj = JSONObject(responseBody).getJSONObject("status")
                                val statusMsg = jsonResObj.getString("message")
                                // statusCode is read as a string, so "401" parses to 401 and
                                // forces logout, while a non-numeric code throws
                                // NumberFormatException into the catch.
                                val statusCode = jsonResObj.getString("statusCode")
                                if(statusCode.toInt() == 401){
                                    callBACK.onForceLogout(statusMsg)
                                }else{
                                    callBACK.onCallBackError(statusMsg)
                                }
                            } else {
                                throw NullPointerException()
                            }
                        }
                    } catch (e: Exception) {
                        // The exception, whatever its source above, is turned into text by
                        // commonCatchBlock using contextOBJ.
                        callBACK.onCallBackError(CommonStaticClass().commonCatchBlock(e,contextOBJ))
                    }
                }
            )
    }
}
