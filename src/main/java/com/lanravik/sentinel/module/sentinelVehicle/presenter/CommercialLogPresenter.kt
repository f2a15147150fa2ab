/*
 * Requests the commercial vehicle log through BaseService and reports the outcome to an
 * ICallBackVehicleLogCommercial. Both methods build a Retrofit service with the access token, run
 * the request on the io scheduler and handle the result on the Android main thread. A response
 * with results goes to the first-page or pagination success callback, together with the results
 * and cursors. An HTTP error body is read for a status message and statusCode, and 401 goes to
 * onLogout. Any exception thrown while handling either path becomes a message from
 * CommonStaticClass.commonCatchBlock and is sent to onErrorVehicleLogCommercial.
 */
package com.lanravik.sentinel.module.sentinelVehicle.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelVehicle.inter.ICallBackVehicleLogCommercial
import com.lanravik.sentinel.module.sentinelVehicle.model.CommercialLogResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class CommercialLogPresenter {

    /**
     * The Disposable returned by subscribe is not kept, which is the lint result this annotation
     * silences, so nothing in this class can cancel the request once it starts.
     */
    @SuppressLint("CheckResult")
    fun commercialVehicleLog(contextOBJ: Context,accessToken:String,jsonRequestOBJ:JsonObject,callBack:ICallBackVehicleLogCommercial){
        // The service is built again on every call, and the first page passes an empty string in
        // the cursor position that the paginate method fills with cursorData.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken)
            .commercialVehicleLog("",jsonRequestOBJ)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                responseBody: CommercialLogResponse ->
                responseBody
            }
            .subscribe(
                {
                    response->
                    try {
                        // An empty results list goes to onEmptyVehicleLogCommercial instead of the
                        // success callback; an exception thrown here, including one thrown by the
                        // callback itself, ends in the catch below.
                        if(response.data.vehicle_log.results.size>0){
                            callBack.onSuccessVehicleLogCommercial(response.data.vehicle_log.results,response.data.vehicle_log.cursors)
                        }else{
                            callBack.onEmptyVehicleLogCommercial("No commercial vehicle found")
                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBack.onErrorVehicleLogCommercial(message)
                    }
                },
                {
                    e->
                    try {
                        // A failure that is not an HttpException, such as a network error, throws
                        // ClassCastException at the cast, and a missing error body throws
                        // NullPointerException; both fall through to the catch block.
                        val errorBody = (e as HttpException).response()?.errorBody()?.string()?:throw NullPointerException()
                        val json = JSONObject(errorBody)
                        val response = json.getJSONObject("status")
                        val message = response.getString("message")
                        // For example, the body
                        // {"status":{"message":"Expired","statusCode":"401"}} calls
                        // onLogout("Expired"), while statusCode "500" sends its message to
                        // onErrorVehicleLogCommercial; a statusCode that is not an integer throws
                        // and is caught below.
                        if (Integer.parseInt(response.getString("statusCode")) == 401) {
                            callBack.onLogout(message)
                        } else {
                            callBack.onErrorVehicleLogCommercial(message)

                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBack.onErrorVehicleLogCommercial(message)
                    }
                }
            )
    }

    /**
     * Same request as commercialVehicleLog, but with the caller's cursorData as the first
     * argument, and results are delivered to onSuccessVehicleLogCommercialPagination.
     */
    @SuppressLint("CheckResult")
    fun commercialVehicleLogPaginate(contextOBJ: Context,accessToken:String,cursorData:String,jsonRequestOBJ:JsonObject,callBack:ICallBackVehicleLogCommercial){
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken)
            .commercialVehicleLog(cursorData,jsonRequestOBJ)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                    responseBody: CommercialLogResponse ->
                responseBody
            }
            .subscribe(
                {
                        response->
                    try {
                        // Unlike the first page, an empty results list calls no callback at all,
                        // so the caller gets no signal that the pages have run out.
                        if(response.data.vehicle_log.results.size>0){
                            callBack.onSuccessVehicleLogCommercialPagination(response.data.vehicle_log.results,response.data.vehicle_log.cursors)
                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBack.onErrorVehicleLogCommercial(message)
                    }
                },
                {
                        e->
                    try {
                        // Parsing is the same as in the first-page call, and a 401 statusCode
                        // calls onLogout.
                        val errorBody = (e as HttpException).response()?.errorBody()?.string()?:throw NullPointerException()
                        val json = JSONObject(errorBody)
                        val response = json.getJSONObject("status")
                        val message = response.getString("message")
                        if (Integer.parseInt(response.getString("statusCode")) == 401) {
                            callBack.onLogout(message)
                        } else {
                            callBack.onErrorVehicleLogCommercial(message)
                        }
                    }catch (e:Exception){
                        val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                        callBack.onErrorVehicleLogCommercial(message)
                    }
                }
            )
    }





}
