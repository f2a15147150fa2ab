/*
 * Sends a vehicle check-out request for one log id and reports the result to an ICallBackCheckOut,
 * passing a server or fallback message to onErrorCheckout on failure.
 */
package com.lanravik.sentinel.module.vehiclelog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.vehiclelog.model.ReqVehicleCheckOut
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackCheckOut

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class VehicleCheckOutPresenter {
    @SuppressLint("CheckResult")
    fun checkOUT(
        ctxOBJ: Context,
        accessToken: String,
        log_id: String,
        callBack: ICallBackCheckOut
    ) {
        // The request runs on the io scheduler, and results arrive on the Android main thread, so
        // the callback methods run on the UI thread.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .vehicleCheckOut(ReqVehicleCheckOut(log_id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseBody -> responseBody }
            .subscribe({
                try {
                 // A response with a non-success status still lands here, not in the error
                 // handler, and its status message is passed on.
                 if(it.status.isSuccess){
                     callBack.onSuccessCheckout()
                 }else{
                     callBack.onErrorCheckout(it.status.message)
                 }
                } catch (e: Exception) { callBack.onErrorCheckout(CommonStaticClass().commonCatchBlock(e, ctxOBJ)) }
            }, {
                try {
                    // Read the server's status message from the HTTP error body
                    val errorBody = (it as HttpException).response()?.errorBody()?.string()
                    // A non-HTTP error failing the cast, a null body hitting the !! check, or a
                    // body without status.message all fall to the catch below.
                    val jsonObject = JSONObject(errorBody!!)
                    val jsonObjectStatus = jsonObject.getJSONObject("status")
                    val message = jsonObjectStatus.getString("message")
                    callBack.onErrorCheckout(message)
                } catch (e: Exception) {
                    val commonStaticClass = CommonStaticClass()
                    callBack.onErrorCheckout(commonStaticClass.commonCatchBlock(e, ctxOBJ))
                }
            })
    }

}
