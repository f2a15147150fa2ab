/*
 * Sends a visitor OTP verification request and reports the outcome to an ICallbackOTP. The
 * Retrofit service is built with the caller's access token, runs on the IO scheduler and delivers
 * results on the Android main thread. The callbacks are invoked from the error handler. A 404
 * carrying a specific status code is reported as a sent OTP with a token. Any other HTTP error
 * passes the server's message to the failure callback. Parsing errors and non-HTTP errors are
 * converted by commonCatchBlock.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelVisitorLog.inter.ICallbackOTP
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class PresenterVisitorOTP
{

    @SuppressLint("CheckResult")
    fun verifyNumber(
        contextOBJ: Context, accessToken: String, jsonReq: JsonObject, callBack: ICallbackOTP
    )
    {
        val apiService = RetrofitHelper.getRetrofitVisitor(
            BaseService::class.java, accessToken
        )
        apiService.visitorVerifyOTP(jsonReq).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map { response ->
                response
            }.subscribe({ responseData -> }) { error ->
            try
            {
                // The cast throws ClassCastException for errors that are not HTTP errors, such as
                // IOException on a lost connection, so those errors land in the catch block below.
                val httpError = error as HttpException
                if (httpError.code() == 404)
                {
                    // A 404 with status code ERRVOTP404 still carries a token for the OTP step
                    val jsonObj = httpError.response()!!.errorBody()?.string()
                    // A null or non-JSON error body throws here, and the catch block reports it
                    // through commonCatchBlock.
                    val jObject = JSONObject(jsonObj!!)
                    val statusObj = jObject.getJSONObject("status")
                    val message = statusObj.getString("message")
                    val statusCode = statusObj.getString("statusCode")
                    if (statusCode.equals("ERRVOTP404"))
                    {
                        val dataObj = jObject.getJSONObject("data")
                        val token = dataObj.getString("token")
                        callBack.onSuccessSendOTP(token, message)
                    } else
                    {
                        callBack.onFailureSendOTP(message)
                    }
                } else
                {
                    // Every other status code is expected to carry the same envelope, with
                    // status.message present.
                    val jsonObj = httpError.response()!!.errorBody()?.string()
                    val jObject = JSONObject(jsonObj!!)
                    val parsedObj = jObject.getJSONObject("status")
                    val message = parsedObj.getString("message")
                    callBack.onFailureSendOTP(message)
                }
            } catch (ex: Exception)
            {
                // Covers cast, JSON and missing-field failures from either branch, so the caller
                // always gets a failure message.
                val errorMsg = CommonStaticClass().commonCatchBlock(ex, contextOBJ)
                callBack.onFailureSendOTP(errorMsg)
            }
        }


    }
}
