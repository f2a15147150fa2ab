/*
 * Runs a vehicle search against the remote service through Retrofit and RxJava, doing the request
 * on the IO scheduler and delivering the outcome to an ICallBackSearchVehicle on the main thread.
 * Both methods make the same vehicleSearch call: the first page sends an empty cursor, and later
 * pages send a cursor from an earlier result. Each response goes to success, empty or failure on
 * the callback. The class keeps no fields, so calls share no state.
 */
package com.lanravik.sentinel.module.vehicleSearch.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.vehicleSearch.inter.ICallBackSearchVehicle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class VehicleSearchPresenter{
  
    @SuppressLint("CheckResult")
    fun vehicleSearch(contextOBJ:Context, callBackSearchVisitor: ICallBackSearchVehicle, accessToken : String, searchKEY : String) {
  
        // The empty first argument is the cursor, which asks for the first page of results.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).vehicleSearch("",searchKEY)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .map { responseBody ->
        responseBody
    }
        .subscribe({
            try {
                if (it.status.isSuccess) {
                    // A successful status with zero vehicles goes to onEmptySearch, so
                    // onSuccessSearch always receives a non-empty list.
                    if (it.data.vehicle_list.size>0){
                        callBackSearchVisitor.onSuccessSearch(it.data.vehicle_list, it.data.cursors)
                    }
                    else{
                        callBackSearchVisitor.onEmptySearch()
                    }
                } else {
                    // Here a non-success status reports the message commonCatchBlock builds from a
                    // new IllegalStateException, not the server's status message.
                    callBackSearchVisitor.onFailureSearch(CommonStaticClass().commonCatchBlock(IllegalStateException(), contextOBJ))
                }
                
        } catch (e: Exception) {
            // Any exception thrown while reading the response fields, or by the callback itself,
            // is reported as a failure.
            callBackSearchVisitor.onFailureSearch(CommonStaticClass().commonCatchBlock(e, contextOBJ))
        }
    }, {
        try{
            // The parse expects an HttpException whose error body is JSON with a "status" object
            // holding "message"; other errors, or bodies of another shape, throw and reach the
            // catch below.
            var body = ((it as HttpException).response())!!.errorBody()?.string()
            var jsonObject = JSONObject(body!!)
            var jsonObject1 = jsonObject.getJSONObject("status")
            var messageObj = jsonObject1.getString("message")
            callBackSearchVisitor.onFailureSearch(messageObj)
        }catch (e :java.lang.Exception){
            // Any error the parse cannot handle falls back to commonCatchBlock's message.
            var commanError = CommonStaticClass().commonCatchBlock(e, contextOBJ)
            callBackSearchVisitor.onFailureSearch(commanError)
        }
    })
    }
  
  
    @SuppressLint("CheckResult")
    fun vehicleSearchPagination(contextOBJ:Context, callBackSearchVisitor: ICallBackSearchVehicle, accessToken : String,cursorData : String, searchKEY : String) {
  
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).vehicleSearch(cursorData,searchKEY)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .map { responseBody ->
        responseBody
    }
        .subscribe({
            try {
                if (it.status.isSuccess) {
                    if (it.data.vehicle_list.size>0){
                        // Pages after the first use a separate callback, which lets the caller
                        // handle them apart from a fresh search.
                        callBackSearchVisitor.onSuccessSearchPagination(it.data.vehicle_list, it.data.cursors)
                    }
                    else{
                        callBackSearchVisitor.onEmptySearch()
                    }
                } else {
                    // Unlike the first-page method, this forwards the server's own status message.
                    callBackSearchVisitor.onFailureSearch(it.status.message)
                }
                
            } catch (e: Exception) {
                callBackSearchVisitor.onFailureSearch(CommonStaticClass().commonCatchBlock(e, contextOBJ))
            }
        }, {
            try{
                // Errors are parsed the same way as in vehicleSearch.
                var body = ((it as HttpException).response())!!.errorBody()?.string()
                var jsonObject = JSONObject(body!!)
                var jsonObject1 = jsonObject.getJSONObject("status")
                var messageObj = jsonObject1.getString("message")
                callBackSearchVisitor.onFailureSearch(messageObj)
            }catch (e :java.lang.Exception){
                var commanError = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                callBackSearchVisitor.onFailureSearch(commanError)
            }
        })
    }

}
