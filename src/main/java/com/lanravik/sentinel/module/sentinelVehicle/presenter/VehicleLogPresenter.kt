/*
 * Requests a vehicle log filtered by unit_id and user_type through BaseService's vehicleLog and
 * reports the outcome to an ICallBackVisitorLog. Each call builds a Retrofit service with the
 * access token, subscribes on the io scheduler and observes on the Android main thread. A
 * non-empty visitor_logs list goes to onSuccessLog or onSuccessLogPagination with the response
 * cursors, and an empty list goes to onEmptyLog in both methods. On an HTTP error, the JSON status
 * object decides between onForceLogout for statusCode 401 and onErrorLog for any other value.
 * Exceptions on either path become a commonCatchBlock message sent to onErrorLog.
 */
package com.lanravik.sentinel.module.sentinelVehicle.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorLog
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class VehicleLogPresenter {

    /**
     * The Disposable from subscribe is discarded, as the CheckResult suppression reflects, so the
     * request runs to completion and the callback fires even if its receiver is gone.
     */
    @SuppressLint("CheckResult")
    fun vehicleLog(contextOBJ:Context,accessToken:String,unit_id:String,user_type:String,jsonRequestOBJ:JsonObject,callBACK:ICallBackVisitorLog){
        // The first page passes an empty string where vehicleLogPagination passes cursorData; the
        // other arguments, including the literal true, are the same in both methods.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken)
            .vehicleLog("",unit_id,user_type,true,jsonRequestOBJ)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                    responseBody: VisitorInsideResponse ->
                responseBody
            }
            .subscribe(
                {
                        response->
                    try {
                        // The list and cursors are read from response.data, and any exception
                        // while reading them or inside the callback is reported through
                        // onErrorLog.
                        if(response.data.visitor_logs.size>0){
                            callBACK.onSuccessLog(response.data.visitor_logs,response.data.cursors)
                        }else{
                            callBACK.onEmptyLog("No vehicle found")
                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBACK.onErrorLog(message)
                    }
                },
                {
                        e->
                    try {
                        // The cast throws ClassCastException for a failure that carries no HTTP
                        // response, such as a timeout, and a null error body throws
                        // NullPointerException, so both end in commonCatchBlock instead of a
                        // parsed message.
                        val errorBody = (e as HttpException).response()?.errorBody()?.string()?:throw NullPointerException()
                        val json = JSONObject(errorBody)
                        val response = json.getJSONObject("status")
                        val message = response.getString("message")
                        // For example, {"status":{"message":"Session ended","statusCode":"401"}}
                        // calls onForceLogout("Session ended"), while "403" sends "Session ended"
                        // to onErrorLog; a non-numeric statusCode throws NumberFormatException and
                        // is caught.
                        if (Integer.parseInt(response.getString("statusCode")) == 401) {
                            callBACK.onForceLogout(message)
                        } else {
                            callBACK.onErrorLog(message)

                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBACK.onErrorLog(message)
                    }
                }
            )
    }

    /**
     * Takes cursorData from the caller and otherwise sends the same request as vehicleLog, so
     * paging depends on the caller passing back the cursors it received.
     */
    @SuppressLint("CheckResult")
    fun vehicleLogPagination(contextOBJ:Context,accessToken:String,unit_id:String,user_type:String,cursorData:String,jsonRequestOBJ:JsonObject,callBACK:ICallBackVisitorLog){
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken)
            .vehicleLog(cursorData,unit_id,user_type,true,jsonRequestOBJ)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                    responseBody: VisitorInsideResponse ->
                responseBody
            }
            .subscribe(
                {
                        response->
                    try {
                        // An empty page here reports onEmptyLog with the same text as the first
                        // page, so the callback cannot tell an empty first page from the end of
                        // paging.
                        if(response.data.visitor_logs.size>0){
                            callBACK.onSuccessLogPagination(response.data.visitor_logs,response.data.cursors)
                        }else{
                            callBACK.onEmptyLog("No vehicle found")
                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBACK.onErrorLog(message)
                    }
                },
                {
                        e->
                    try {
                        // As on the first page, statusCode "401" calls onForceLogout and any
                        // other number calls onErrorLog.
                        val errorBody = (e as HttpException).response()?.errorBody()?.string()?:throw NullPointerException()
                        val json = JSONObject(errorBody)
                        val response = json.getJSONObject("status")
                        val message = response.getString("message")
                        if (Integer.parseInt(response.getString("statusCode")) == 401) {
                            callBACK.onForceLogout(message)
                        } else {
                            callBACK.onErrorLog(message)
                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBACK.onErrorLog(message)
                    }
                }
            )
    }


}
