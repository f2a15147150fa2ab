/*
 * Sends visitor authorization updates and notification resends through a Retrofit service, and
 * reports each outcome to an ICallBackPendingApproval. Each request runs on the RxJava io
 * scheduler, and its result is delivered on the Android main thread. Success responses are matched
 * against fixed status codes. For HTTP errors, the error body is read for a status message, and
 * every other failure goes through CommonStaticClass.commonCatchBlock. Nothing keeps the
 * subscription, so these requests cannot be cancelled from this class.
 */
package com.lanravik.sentinel.module.visitorPending.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorPending.inter.ICallBackPendingApproval

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class PendingApprovalPresenter {

    /**
     * CheckResult is suppressed because the Disposable from subscribe is dropped, so the callback
     * still fires even if the caller is gone.
     */
    @SuppressLint("CheckResult")
    fun authorizationUpdate(contextOBJ : Context, accessToken : String, jsonRequest : JsonObject, position :Int, callBackOBJ: ICallBackPendingApproval) {
        // The service is built on each call from accessToken, so every request carries the token
        // passed in.
        var iVisitorAPI: BaseService = RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken)
        iVisitorAPI.visitorAuthorizationUpdate(jsonRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe({
                // Exceptions thrown by the success callbacks are also caught here and reported
                // through onClickApproveDenyFailure.
                try {
                    val status = it.status
                    // Approve and deny use the same request, and the status code tells which one
                    // happened. Any other code triggers no
                    // callback.
                    if (status.statusCode == "SXSVAUA200") {
                        callBackOBJ.onClickApproveSuccess(position)
                    } else if (status.statusCode == "SXSVAUD200") {
                        callBackOBJ.onClickDenySuccess(position)
                    }
                }catch (apiException : Exception){
                    // The string returned by commonCatchBlock becomes the failure message shown to
                    // the callback.
                    val msg = CommonStaticClass().commonCatchBlock(apiException,contextOBJ)
                    callBackOBJ.onClickApproveDenyFailure(msg)
                }
            }, { error ->
                try {
                    // A non-HTTP error makes the cast throw, and a missing response or body makes
                    // !! throw. Both cases fall to the catch below.
                    val msg: String =
                        (error as HttpException).response()!!.errorBody()?.string()!!
                    // The body must be JSON shaped like {"status":{"message":"..."}}. A missing
                    // key throws JSONException, which the catch also handles.
                    val json = JSONObject(msg)
                    val status = json.getJSONObject("status")
                    val toastMsg = status.getString("message")
                    callBackOBJ.onClickApproveDenyFailure(toastMsg)
                } catch (ex: Exception) {
                    val msg = CommonStaticClass().commonCatchBlock(ex,contextOBJ)
                    callBackOBJ.onClickApproveDenyFailure(msg)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun notificationResend(contextOBJ : Context, accessToken : String, jsonRequest : JsonObject, position :Int, callBackOBJ: ICallBackPendingApproval) {
        var iVisitorAPI: BaseService = RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken)
        iVisitorAPI.visitorResendNotification(jsonRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe({
                try {
                    val status = it.status
                    // Only this exact code counts as success. Any other code in a successful
                    // response produces no callback at all.
                    if (status.statusCode == "SXSAUTHSEN200") {
                        callBackOBJ.onSuccessResendNotification()
                    }
                }catch (apiException : Exception){
                    CommonStaticClass().commonCatchBlock(apiException,contextOBJ)
                    // This path also runs when onSuccessResendNotification itself throws.
                    callBackOBJ.onFailureResendNotification()
                }
            }, { error ->
                try {
                    // Parsing works as in authorizationUpdate, and the catch also calls
                    // onFailureResendNotification, so both error branches end in the same callback
                    // with no message.
                    val msg: String =
                        (error as HttpException).response()!!.errorBody()?.string()!!
                    val json = JSONObject(msg)
                    val status = json.getJSONObject("status")
                    status.getString("message")
                    callBackOBJ.onFailureResendNotification()
                } catch (ex: Exception) {
                    CommonStaticClass().commonCatchBlock(ex,contextOBJ)
                    callBackOBJ.onFailureResendNotification()
                }
            })
    }
}
