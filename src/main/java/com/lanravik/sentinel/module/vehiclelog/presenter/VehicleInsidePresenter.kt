/*
 * Loads pages of vehicle logs from a remote service for two lists, guard logs and visitor logs,
 * and reports the results through callback interfaces. Each list has a first-load method and a
 * pagination method. Every method builds a service through RetrofitHelper with the access token
 * and requests the page named by the cursor string. The request runs on the IO scheduler and the
 * results arrive on the main thread. Logs and cursors go to the callback together, and HTTP
 * failures are turned into a message read from the JSON error body.
 */
package com.lanravik.sentinel.module.vehiclelog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackLogGuard
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackLogVisitor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

/**
 * The class holds no state, so one instance can serve any number of calls, and each call creates
 * its own independent subscription.
 */
class VehicleInsidePresenter {
    /**
     * The lint check is suppressed because the Disposable returned by subscribe is not kept, so a
     * request started here cannot be cancelled from this class.
     */
    @SuppressLint("CheckResult")
    fun vehicleLogsByGuard(accessToken: String, ctxOBJ: Context, callBack: ICallBackLogGuard, cursorOBJ:String) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).vehicleLogGuard(cursorOBJ)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
                // The map passes each response through unchanged.
                it
            }.subscribe({ response ->
                try {
                    if (response.status.isSuccess) {
                        // On first load, a zero-size list is routed to onEmptyVehicle instead of
                        // onSuccess, so the caller gets a message it can show as an empty state.
                        if (response.data.vehicle_logs.size >0) {
                            callBack.onSuccess(response.data.vehicle_logs,response.data.cursors)
                        } else {
                            callBack.onEmptyVehicle("No vehicle found")
                        }
                    }
                } catch (ex: Exception) {

                }
            }, {
                try{
                    // Any throwable that is not an HttpException fails this cast, and a missing
                    // error body fails the !! below. Both cases fall into the catch, which
                    // produces a generic message. For example, the body
                    // {"status":{"message":"Invalid cursor"}} yields "Invalid cursor".
                    val errorBody = (it as HttpException).response()?.errorBody()?.string()
                    val message = JSONObject(errorBody!!).getJSONObject("status").getString("message")
                    callBack.onError(message)
                }catch (ex:Exception){
                    // The fallback message comes from commonCatchBlock, which receives both the
                    // exception and the context.
                    callBack.onError(CommonStaticClass().commonCatchBlock(ex, ctxOBJ))
                }
            })
    }
    @SuppressLint("CheckResult")
    fun logGuardPagination(accessToken: String, ctxOBJ: Context, callBack: ICallBackLogGuard, cursorOBJ:String) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).vehicleLogGuard(cursorOBJ)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
                it
            }.subscribe({ response ->
                try {
                    if (response.status.isSuccess) {
                        // Unlike the first load, an empty page triggers no callback at all, so
                        // rows the caller already shows stay untouched.
                        if (response.data.vehicle_logs.size >0) {
                            callBack.onSuccessOnlyVehiclePagination(response.data.vehicle_logs,response.data.cursors)
                        }
                    }
                } catch (ex: Exception) {

                }
            }, {
                try{
                    val errorBody = (it as HttpException).response()?.errorBody()?.string()
                    val message = JSONObject(errorBody!!).getJSONObject("status").getString("message")
                    callBack.onError(message)
                }catch (ex:Exception){
                    callBack.onError(CommonStaticClass().commonCatchBlock(ex, ctxOBJ))
                }
            })
    }
    @SuppressLint("CheckResult")
    fun vehicleLogWithVisitor(accessToken: String, ctxOBJ: Context, callBack: ICallBackLogVisitor, cursorOBJ:String) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).vehicleLogVisitor(cursorOBJ)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
                it
            }.subscribe({ response ->
                try {
                    if (response.status.isSuccess) {
                        // This mirrors the guard first load, but uses visitor_logs and the
                        // visitor-specific callbacks.
                        if (response.data.visitor_logs.size>0) {
                            callBack.onSuccessVisitor(response.data.visitor_logs, response.data.cursors)
                        } else {
                            callBack.onEmptyVisitor("Empty With Visitor List")
                        }
                    }
                } catch (ex: Exception) {

                }
            }, {
                try{
                    val responseCode = (it as HttpException).code()
                    // Only codes of 400 or more are reported. A lower code, such as a 3xx,
                    // produces no callback.
                    if (responseCode >= 400) {
                        val errorBody = it.response()?.errorBody()?.string()
                        val message = JSONObject(errorBody!!).getJSONObject("status").getString("message")
                        callBack.onErrorVisitor(message)
                    }
                }catch (ex:Exception){
                    callBack.onErrorVisitor(CommonStaticClass().commonCatchBlock(ex,ctxOBJ))
                }
            })
    }
    @SuppressLint("CheckResult")
    fun vehicleLogVisitorPagination(accessToken: String, ctxOBJ: Context, callBack: ICallBackLogVisitor, cursorOBJ:String) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).vehicleLogVisitor(cursorOBJ)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
                it
            }.subscribe({ response ->
                try {
                    if (response.status.isSuccess) {
                        if (response.data.visitor_logs.size>0) {
                            callBack.onSuccessVisitorPagination(response.data.visitor_logs,
                                response.data.cursors)
                        }
                    }else{
                        // Of the four methods, only this one reports a success response whose
                        // status is not successful, passing that status's own message to
                        // onErrorVisitor.
                        callBack.onErrorVisitor(response.status.message)
                    }
                } catch (ex: Exception) {

                }
            }, {
                try{
                    // This branch parses the error body the same way as the other methods, but
                    // reports through onErrorVisitor without checking the response code.
                    val errorBody = (it as HttpException).response()?.errorBody()?.string()
                    val message = JSONObject(errorBody!!).getJSONObject("status").getString("message")
                    callBack.onErrorVisitor(message)
                }catch (ex:Exception){
                    callBack.onErrorVisitor(CommonStaticClass().commonCatchBlock(ex, ctxOBJ))
                }
            })
    }

}
