/*
 * Submits a new visitor record and turns the server's reply into one of the ICallBackAddVisitor
 * outcomes. addVisitor sends visitorRequestParam through the token-bound visitor service on the IO
 * scheduler and observes the result on the main thread. A response whose status is successful
 * hands its data to onSuccessAddRecord. HTTP errors are sorted by the string statusCode in the
 * error body into existing, locked, pending-authorization or generic failure. imageRequired plays
 * no part in the request and is only passed back through the callbacks.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackAddVisitor
import com.lanravik.sentinel.module.visitorLog.model.AddVisitorResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

class VisitorNewPresenter {

    /**
     * @params  contextOBJ : Required for Common Error Handling
     * @params  callBackOBJ : Interface object to return the callback to child activity/fragment
     * @params  visitorRequestParam : Request data object
     * @params  imageRequired: passed back with the callbacks
     **/
    @SuppressLint("CheckResult")
    fun addVisitor(contextOBJ: Context, callBackOBJ: ICallBackAddVisitor, accessToken: String, visitorRequestParam: JsonObject, imageRequired:String){
        val retrofit = RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
        val observableOBJ = retrofit.visitorNew(visitorRequestParam)
        observableOBJ.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { addVisitorResponse: AddVisitorResponse ->
                addVisitorResponse
            }
            .subscribe({ response ->
               if (response.status.isSuccess){
                   // Only a response whose status.isSuccess is true reaches a callback on this
                   // path.
                   callBackOBJ.onSuccessAddRecord(response.data, imageRequired)
               }
            }, { throwable ->
                try {
                    // Any non-HTTP throwable fails this cast, is turned into a message by
                    // commonCatchBlock and is sent to onFailure.
                    val genericException: HttpException = throwable as HttpException
                    if (genericException.code() >= 400) {
                        val responseBody: ResponseBody? = genericException.response()!!.errorBody()
                        // The body is read once into a single JSONObject, so status and, in the
                        // pending cases, errors both come from the same parse.
                        val errorResponse = JSONObject(responseBody!!.string())
                        val status = errorResponse.getJSONObject("status")
                        val statusCode = status.getString("statusCode")
                        val errorMessage = status.getString("message")

                        // Codes are compared as exact strings, so any code not listed here falls
                        // through to onFailure with the server's message.
                        if (statusCode == "ERRVEVL400"){ //Visitor exist.
                            callBackOBJ.onExist(errorMessage, imageRequired)
                        }else if (statusCode == "ERRVCUL400"){ //Visitor locked.
                            callBackOBJ.onLock(errorMessage, imageRequired)
                        }else if (statusCode == "ERRIAUID401" || statusCode == "ERRVAUP400"){ //Pending authorizations.
                            // Both pending codes expect errors.authorization_data with its own id
                            // and a nested visitor id. If any level is missing, getJSONObject or
                            // getInt throws and the catch reports onFailure instead of onPending.
                            val jsonObjectOfError = errorResponse.getJSONObject("errors")
                            val jsonObjectOfAuthData = jsonObjectOfError.getJSONObject("authorization_data")
                            val jsonObjectOfVisitor = jsonObjectOfAuthData.getJSONObject("visitor")
                            val authID = jsonObjectOfAuthData.getInt("id")
                            val visitorID = jsonObjectOfVisitor.getInt("id")
                            callBackOBJ.onPending(errorMessage,imageRequired, visitorID, authID)
                        }else{
                            callBackOBJ.onFailure(errorMessage)
                        }

                    }

                } catch (e: java.lang.Exception) {
                    //Common Error Handle
                    val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackOBJ.onFailure(errorMessage)
                }
            })
    }
}
