/*
 * Sends delivery-person visitor requests, new or existing, through the visitor Retrofit service,
 * with the network call on the io scheduler and results delivered on the Android main thread. A
 * successful response leads to a success callback. For an HTTP error, the statusCode string in the
 * error body's JSON picks the exist, lock, pending or failure callback. Any exception while
 * reading that body, including a non-HTTP error, is turned into a message by
 * CommonStaticClass.commonCatchBlock and ends in onFailure.
 */
package com.lanravik.sentinel.module.sentinelDelivery.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackAddVisitor
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackExistingVisitor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class PresenterDeliveryBoy {

    /**
     * imageRequired plays no part in the request; it is handed back unchanged to the success,
     * exist, lock and pending callbacks, but not to onFailure.
     */
    @SuppressLint("CheckResult")
    fun addDeliveryBoy(contextOBJ: Context, callBackOBJ: ICallBackAddVisitor, accessToken: String, visitorRequestParam: JsonObject, imageRequired: String){
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken).eCommerceNew(visitorRequestParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                return@map it
            }
            ?.subscribe(Consumer {
                // If status.isSuccess is false, no callback runs at all. If the response or its
                // status is null, the !! throws; RxJava then routes that exception to the error
                // consumer below, where the HttpException cast fails and onFailure is called.
                if (it?.status!!.isSuccess){
                    callBackOBJ.onSuccessAddRecord(it.data,imageRequired)
                }
            }, Consumer {
                try {
                    // Errors that are not HttpException, such as a dropped connection, fail this
                    // cast and fall into the catch block.
                    var errorResponse = (it as (HttpException)).response()
                    var errorMessage = errorResponse!!.errorBody()!!.string()
                    val jsonObject = JSONObject(errorMessage)
                    val status = jsonObject.getJSONObject("status")
                    var statusCode = status.getString("statusCode")
                    var message = status.getString("message")
                    // Each known statusCode maps to one callback; any other code falls through to
                    // onFailure with the server's message.
                    if (statusCode == "ERRVEVL400"){
                        callBackOBJ.onExist(message,imageRequired)
                    }else if (statusCode == "ERRVCUL400"){
                        callBackOBJ.onLock(message,imageRequired)
                    }else if(statusCode == "ERRIAUID401" || statusCode == "ERRVAUP400"){
                        val errors1 = jsonObject.getJSONObject("errors")
                        val authorization_data = errors1.getJSONObject("authorization_data")
                        val visitor = authorization_data.getJSONObject("visitor")
                        val authorization_data_id = authorization_data.getInt("id")
                        val visitor_id = visitor.getInt("id")
                        callBackOBJ.onPending(message,imageRequired,visitor_id,authorization_data_id)
                    }else{
                        callBackOBJ.onFailure(message)
                    }
                }catch (e:Exception){
                    var message = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackOBJ.onFailure(message)
                }
            })
    }
    /**
     * Follows the same flow as addDeliveryBoy, but every callback carries only the message; no
     * image flag and no ids.
     */
    @SuppressLint("CheckResult")
    fun existingDeliveryBoy(contextOBJ: Context, callBackOBJ: ICallBackExistingVisitor, accessToken: String, visitorRequestParam: JsonObject){
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).eCommerceExisting(visitorRequestParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                return@map it
            }
            ?.subscribe(Consumer {
                try {
                    // Unlike addDeliveryBoy, a null response is caught here and reported through
                    // onFailure; a status that is not a success gives no callback.
                    if (it?.status!!.isSuccess){
                        callBackOBJ.onSuccess()
                    }
                }catch (e:Exception){
                    val message = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackOBJ.onFailure(message)
                }
            }, Consumer {
                try {
                    // After a successful cast, an HTTP code below 400 gives no callback.
                    if ((it as (HttpException)).code() >= 400) {
                        val errorResponse = it.response()
                        val errorMessage = errorResponse!!.errorBody()!!.string()
                        val jsonObject = JSONObject(errorMessage)
                        val status = jsonObject.getJSONObject("status")
                        val statusCode = status.getString("statusCode")
                        val message = status.getString("message")
                        if (statusCode == "ERRVEVL400" || statusCode == "ERRVEVL400"){
                            callBackOBJ.onExist(message)
                        }else if (statusCode == "ERRVCUL400"){
                            callBackOBJ.onLock(message)
                        }else if (statusCode == "ERRIAUID401" || statusCode == "ERRVAUP400"){
                            // The pending case reads no authorization or visitor ids from the
                            // error body.
                            callBackOBJ.onPending(message)
                        }else{
                            callBackOBJ.onFailure(message)
                        }
                    }
                }catch (e:Exception){
                    val message = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackOBJ.onFailure(message)
                }
            })
    }
}
