/*
 * Loads a unit's visitor log from the visitor API and reports the outcome through
 * ICallBackVisitorLog. Both methods get a BaseService from RetrofitHelper using the access token,
 * run the request on the IO scheduler and deliver results on the Android main thread. They differ
 * only in the cursor argument passed to visitorLog and in which callback receives a non-empty
 * page. On an error, a parsed error body whose status.statusCode is 401 leads to onForceLogout and
 * any other parsed message goes to onErrorLog. Anything that fails along the way goes through
 * CommonStaticClass.commonCatchBlock and then to onErrorLog.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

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

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Holds no fields, so each call works only from its own arguments and one instance can serve
 * repeated page loads.
 */
class VisitorLogPresenter {


    /**
     * @params  contextOBJ : Required for Common Error Handling
     * @params  callBACK : Interface object to return the callback to child activity/fragment
     * @params   jsonRequestOBJ : Request data initialize
     **/
    @SuppressLint("CheckResult")
     fun visitorLog(contextOBJ: Context, accessToken: String, unit_id: String, user_type: String, jsonRequestOBJ: JsonObject, callBACK: ICallBackVisitorLog) {
        // The token is passed in on every call rather than kept here, so each request uses
        // whatever token the caller holds at that moment.
        var retrofit = RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
        var observableOBJ = retrofit.visitorLog( "", unit_id, user_type, jsonRequestOBJ)

        observableOBJ.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { visitorInsideResponse: VisitorInsideResponse ->
                visitorInsideResponse
            }
            .subscribe({ response ->
                try {
                    // An exception in this block, such as one from a null data field or one thrown
                    // by the callback itself, is caught below and reported through onErrorLog, so
                    // a success response can still end in an error callback.
                    if (response.data.visitor_logs.size > 0){
                        callBACK.onSuccessLog(response.data.visitor_logs, response.data.cursors)
                    }else{
                        // A zero-length list is reported as empty rather than as success, so
                        // onSuccessLog never receives an empty list.
                        callBACK.onEmptyLog("No visitor found")
                    }

                } catch (e: java.lang.Exception) {
                    //Common Error Handle
                    val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBACK.onErrorLog(errorMessage)
                }
            }, { throwable ->
                try {
                    // A throwable that is not an HttpException, such as an IOException from a
                    // network failure, fails this cast. A null response or error body fails the !!
                    // checks. Both cases land in the catch below and become a commonCatchBlock
                    // message.
                    val responseBody: ResponseBody = (throwable as HttpException).response()!!
                        .errorBody()!!
                    // The error body must be JSON with a status object holding message and
                    // statusCode. A missing key throws JSONException, which also ends in the
                    // catch.
                    var jsonObjectOfErrMsg = JSONObject(responseBody.string()).getJSONObject(
                        "status"
                    )
                    val errorMessage = jsonObjectOfErrMsg.getString("message")
                    val statusCode = jsonObjectOfErrMsg.getString("statusCode")
                    // statusCode arrives as a string and is converted here. A non-numeric value
                    // throws NumberFormatException and is reported through onErrorLog instead of
                    // forcing logout.
                    if (statusCode.toInt() == 401){
                        callBACK.onForceLogout(errorMessage)
                    }else{
                        callBACK.onErrorLog(errorMessage)
                    }
                } catch (e: java.lang.Exception) {
                    //Common Error Handle
                    val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBACK.onErrorLog(errorMessage)
                }
            })
    }

    /**
     * @params  contextOBJ : Required for Common Error Handling
     * @params  callBACK : Interface object to return the callback to child activity/fragment
     * @params   jsonRequestOBJ : Request data initialize
     **/
    @SuppressLint("CheckResult")
    fun visitorLogPagination(contextOBJ: Context, accessToken: String, unit_id: String, user_type: String, cursorData: String, jsonRequestOBJ: JsonObject, callBACK: ICallBackVisitorLog) {
        var retrofit = RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
        // This is the same request as visitorLog except that the caller's cursorData is forwarded
        // as the cursor argument.
        var observableOBJ = retrofit.visitorLog( cursorData, unit_id, user_type,jsonRequestOBJ)

        observableOBJ.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { visitorLogResponse: VisitorInsideResponse ->
                visitorLogResponse
            }
            .subscribe({ response ->
                try {
                    if (response.data.visitor_logs.size > 0){
                        // Non-empty pages go to onSuccessLogPagination, which lets the caller tell
                        // them apart from the first load. An empty page still reports through the
                        // same onEmptyLog message.
                        callBACK.onSuccessLogPagination(response.data.visitor_logs, response.data.cursors)
                    }else{
                        callBACK.onEmptyLog("No visitor found")
                    }
                } catch (e: java.lang.Exception) {
                    //Common Error Handle
                    val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBACK.onErrorLog(errorMessage)
                }
            }, { throwable ->
                try {
                    // Error parsing mirrors visitorLog: a non-HTTP throwable, a null response or
                    // body, or malformed JSON all fall to the catch and reach onErrorLog.
                    val responseBody: ResponseBody? = (throwable as HttpException).response()!!
                        .errorBody()
                    var jsonObjectOfErrMsg = JSONObject(responseBody!!.string()).getJSONObject(
                        "status"
                    )
                    val errorMessage = jsonObjectOfErrMsg.getString("message")
                    val statusCode = jsonObjectOfErrMsg.getString("statusCode")
                    // A 401 forces logout as on the first page; other HTTP errors go to onErrorLog.
                    if (statusCode.toInt() == 401){
                        callBACK.onForceLogout(errorMessage)
                    }else{
                        callBACK.onErrorLog(errorMessage)
                    }
                } catch (e: java.lang.Exception) {
                    //Common Error Handle
                    val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBACK.onErrorLog(errorMessage)
                }
            })
    }

}
