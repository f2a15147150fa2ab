/*
 * Verifies a regular visitor's OTP and checks a regular visitor in, each through a single request
 * whose result goes to a caller-supplied callback. Both methods build the service with the access
 * token, run the request on the IO scheduler and observe on the Android main thread. A reply
 * counts as success only when its status says so. HTTP errors of 400 or more yield the server's
 * status message, and any other failure, including a malformed error body, is turned into a
 * message by CommonStaticClass().commonCatchBlock.
 */
package com.lanravik.sentinel.module.regularVisitor.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularVisitorCheckIn
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackVisitorVerify
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class RegularVisitorVerificationPresenter {

    /*------------Verifying OTP------------*/

    @SuppressLint("CheckResult")
    fun regularVisitorVerify(
        contextOBJ: Context,
        accessToken: String,
                                    jsonReq: JsonObject,
                                     user_otp: String,
                                     callBackOBJ: ICallBackVisitorVerify) {

        // jsonReq is sent as is; this code does not add user_otp to it. user_otp is only passed
        // back to onSuccessVerify together with the response data.
        RetrofitHelper
            .getRetrofitVisitor(BaseService::class.java ,accessToken)
            .regularVisitorVerify(jsonReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { s-> s }
            .subscribe({ s ->
                try {
                    /* Success */
                    val status = s.status.isSuccess
                    if (status) {
                        callBackOBJ.onSuccessVerify(s.data, user_otp)
                    }
                }
                catch (t:Exception){
                    // An exception thrown while reading the status, or inside onSuccessVerify
                    // itself, is reported through onErrorVerify, so one request can produce both
                    // callbacks.
                    callBackOBJ.onErrorVerify(CommonStaticClass().commonCatchBlock(t, contextOBJ))
                }
            }, { e ->
                try {
                    // A non-HTTP error, such as an IOException from a lost connection, fails this
                    // cast and is handled by the catch below.
                    val exc = e as HttpException
                    if (exc.code() >= 400) {
                        // For example, a 401 reply with the body {"status":{"message":"Invalid
                        // OTP"}} gives onErrorVerify("Invalid OTP"). A null or non-JSON body
                        // throws here and falls to the generic message.
                        val error_json = JSONObject(exc.response()!!.errorBody()?.string()!!)
                        val status_obj = error_json.getJSONObject("status")
                        val statusText = status_obj.getString("message")
                        callBackOBJ.onErrorVerify(statusText)
                    }
                } catch (e: Exception) {
                    val msg  = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackOBJ.onErrorVerify(msg)
                }
            })
    }

    /*------------CheckIn Visitor------------*/

    @SuppressLint("CheckResult")
    fun regularVisitorCheckIn(
        contextOBJ: Context,
        accessToken: String,
        jsonReq : JsonObject,
                                   callBACK: ICallBackRegularVisitorCheckIn) {

        // Check-in follows the same flow as verification, but nothing from the reply is passed to
        // the success callback.
        RetrofitHelper
            .getRetrofitVisitor(BaseService::class.java ,accessToken)
            .regularVisitorCheckIn(jsonReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { s-> s }
            .subscribe({ s ->
                try {
                    /* Success */
                    val status = s.status.isSuccess
                    if (status) {
                        callBACK.onSuccessCheckIn()
                    }
                }
                catch (t:Exception){
                    callBACK.onErrorCheckIn(CommonStaticClass().commonCatchBlock(t, contextOBJ))
                }
            }, { e ->
                try {
                    val exc = e as HttpException
                    // An HttpException with a code below 400 ends here, and neither
                    // onSuccessCheckIn nor onErrorCheckIn is called.
                    if (exc.code() >= 400) {
                        val error_json = JSONObject(exc.response()!!.errorBody()?.string()!!)
                        val status_obj = error_json.getJSONObject("status")
                        val statusText = status_obj.getString("message")
                        /* Message to the user*/
                        callBACK.onErrorCheckIn(statusText)
                    }
                } catch (e: Exception) {
                    val msg  = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBACK.onErrorCheckIn(msg)
                }
            })
    }
}
