/*
 * Sends visitor checkout and parking-charge requests through a Retrofit service built with the
 * caller's access token, running each call on the IO scheduler and delivering results on the
 * Android main thread. Each method reports back only through its callback interface: the
 * response's status success flag picks the success or error callback, and any exception while
 * handling a result becomes a message from CommonStaticClass. When a request fails, the error body
 * is read as JSON and the message in its "status" object is passed on. The two checkout methods
 * send the same request and handle replies the same way.
 */
package com.lanravik.sentinel.module.visitorcheckout.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorParking
import com.lanravik.sentinel.module.visitorcheckout.model.ReqParkingCharges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class VisitorCheckoutPresenter {

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
     * covers, so the request runs until it completes or fails.
     */
    @SuppressLint("CheckResult")
    fun checkoutVisitor(ctxOBJ: Context, checkoutResponse : ICallBackCheckOut , accessToken: String, logId: String, visitor_type: String, notes: String) {
        // logId must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // here, before any request is sent and outside both error handlers, so it reaches the
        // caller.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).checkout(Integer.parseInt(logId), visitor_type, notes)
            .subscribeOn(
                Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).map { it }
            .subscribe({
                result ->
                try {
                    if (result.status.isSuccess) {  checkoutResponse.onSuccessCheckout() }
                    else {checkoutResponse.onErrorCheckout(result.status.message)}
                } catch (e :Exception){ checkoutResponse.onErrorCheckout(CommonStaticClass().commonCatchBlock(e, ctxOBJ)) }
            },
                {
                        t ->
                    try {
                        // Failures that are not HTTP errors, such as a dropped connection, fail
                        // this cast, and an empty error body fails the !! below; both land in the
                        // catch and yield the generic message.
                        val body = (t as retrofit2.HttpException).response()?.errorBody()
                        val jObjError: JSONObject = JSONObject(body?.string()!!).getJSONObject("status")
                        val errorMessge = jObjError.getString("message")
                        // statusCode arrives as a string: "401" becomes 401 and forces a logout,
                        // while any other number, such as "422", is reported as an ordinary
                        // checkout error; a non-numeric value throws and goes to the catch.
                        val errCode = jObjError.getString("statusCode").toInt()
                        if (errCode == 401){checkoutResponse.onForceLogout(errorMessge)}
                        else {checkoutResponse.onErrorCheckout(errorMessge)}
                    }catch (e : Exception) {
                        val msg = CommonStaticClass().commonCatchBlock(e, ctxOBJ)
                        checkoutResponse.onErrorCheckout(msg)
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun checkout(ctxOBJ: Context,checkoutResponse: ICallBackCheckOut, accessToken: String, logId: String, visitor_type: String, notes: String) {
        // Same request, threading and error mapping as checkoutVisitor, including the 401 logout
        // rule.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).checkout(
            Integer.parseInt(logId),
            visitor_type,
            notes
        ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).map { it }
            .subscribe({
                    result ->
                try {
                    if (result.status.isSuccess) {
                        checkoutResponse.onSuccessCheckout()
                    } else {
                        checkoutResponse.onErrorCheckout(result.status.message)
                    }
                } catch (e: Exception){ checkoutResponse.onErrorCheckout(CommonStaticClass().commonCatchBlock(e, ctxOBJ)) }
            },
                { t ->
                    try {
                        val body = (t as retrofit2.HttpException).response()?.errorBody()
                        val jObjError: JSONObject = JSONObject(body?.string()!!).getJSONObject("status")
                        val errorMessge = jObjError.getString("message")
                        val errCode = jObjError.getString("statusCode").toInt()
                        if (errCode == 401){checkoutResponse.onForceLogout(errorMessge)}
                        else {checkoutResponse.onErrorCheckout(errorMessge) }
                    }catch (e : Exception) {
                        val msg = CommonStaticClass().commonCatchBlock(e, ctxOBJ)
                        checkoutResponse.onErrorCheckout(msg)
                    }
                })
    }
    @SuppressLint("CheckResult")
    fun visitorParkingCharges(ctxOBJ: Context, accessToken: String, log_id: String,  callBack: ICallBackVisitorParking, log_type: String)
    {
        // log_type goes as the first call argument, while log_id is wrapped unchanged in a
        // ReqParkingCharges body, without integer parsing.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).visitorParkingCharges(log_type, ReqParkingCharges(log_id))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { it }
            .subscribe({ result ->
                try {
                    // On success the response data is handed to the callback as it is.
                    if (result.status.isSuccess) {  callBack.onSuccessvisitorParking(result.data) }
                    else { callBack.onErrorvisitorParking(result.status.message)} } catch (e : Exception){ callBack.onErrorvisitorParking(CommonStaticClass().commonCatchBlock(e, ctxOBJ)) }
            },
                { t ->
                    try{
                        val body = (t as retrofit2.HttpException).response()?.errorBody()
                        // No statusCode is read here, so a 401 reaches onErrorvisitorParking as an
                        // ordinary error message rather than forcing a logout.
                        val jObjError: JSONObject = JSONObject(body?.string()!!).getJSONObject("status")
                        val errorMessge = jObjError.getString("message")
                        callBack.onErrorvisitorParking(errorMessge)
                    }catch (e : Exception){
                        val msg = CommonStaticClass().commonCatchBlock(e, ctxOBJ)
                        callBack.onErrorvisitorParking(msg)
                    }
                })
    }
}
