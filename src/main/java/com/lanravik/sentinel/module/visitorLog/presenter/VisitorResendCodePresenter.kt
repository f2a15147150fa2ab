/*
 * Asks the visitor service, built through RetrofitHelper with the caller's access token, to resend
 * a visitor's code, and reports the outcome through an ICallBackResendOTP. The request runs on the
 * IO scheduler and its result is handled on the Android main thread, so the callback methods run
 * on the UI thread. A successful status calls onSuccessResend. A failed status, an HTTP error's
 * status message, or any exception turned into text by commonCatchBlock all go to onFailureResend.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackResendOTP
import com.lanravik.sentinel.module.visitorLog.model.ResendOTPResponse
import com.lanravik.sentinel.module.visitorLog.model.VisitorResendOTPRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class VisitorResendCodePresenter {
    @SuppressLint("CheckResult")
    fun resendOTP(contextOBJ: Context, callBackResponse: ICallBackResendOTP, accessToken: String, visitorRequestParam: VisitorResendOTPRequest) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).visitorResendCode(visitorRequestParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseBody: ResendOTPResponse -> responseBody }.subscribe({ response ->
                try {
                    if (response.status.isSuccess) {
                        callBackResponse.onSuccessResend()
                    } else {
                        callBackResponse.onFailureResend(response.status.message)
                    }
                } catch (e: Exception) {
                    // This catch also runs if a callback method throws, so a failing
                    // onSuccessResend can be followed by onFailureResend.
                    val msg =
                        CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackResponse.onFailureResend(msg)
                }
            }, { throwable ->
                try {
                    // Non-HTTP errors fail the cast, and an HttpException without a response fails
                    // the !! check; both end in the catch below.
                    val error: retrofit2.Response<*> = (throwable as HttpException).response()!!
                    //retrieve error body
                    val jObjError = JSONObject(error.errorBody()?.string() ?: throw NullPointerException())
                    val message = jObjError.getJSONObject("status").getString("message")
                    callBackResponse.onFailureResend(message)
                } catch (ex: Exception) {
                    val msg =
                        CommonStaticClass().commonCatchBlock(ex, contextOBJ)
                    callBackResponse.onFailureResend(msg)
                }
            })
    }
}
