/*
 * Sends a visitor OTP verification request and reports the result through ICallBackVerifyNumber.
 * The request runs on an IO thread and its result is delivered on the Android main thread, so both
 * callback methods run on the UI thread. HTTP errors are turned into the server's own message, and
 * other failures into a message from CommonStaticClass.
 */
package com.lanravik.sentinel.module.verifyNumber.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.verifyNumber.inter.ICallBackVerifyNumber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class VisitorVerifyNumber {

    @SuppressLint("CheckResult")
    fun verifyNumber(contextOBJ: Context, accessToken:String, jsonReq: JsonObject, callBack: ICallBackVerifyNumber)
    {
        var serviceObj: BaseService =
            RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken)

        // Because of the safe calls, if visitorOtpVerify returns null then nothing is subscribed
        // and neither callback fires.
        serviceObj.visitorOtpVerify(jsonReq)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())?.map{it -> it}?.subscribe(
            { otp -> try{
                /** Only a successful status in the response is reported back **/
                if (otp.status.isSuccess) {
                    callBack.onSuccessVerifyNumber()
                } } catch (e : Throwable){}
            },
            { error ->
                try {
                    // A non-HTTP error, such as a network failure, fails this cast and goes to the
                    // catch below, which reports it through commonCatchBlock.
                    val error = error as HttpException
                    // HTTP errors with codes below 400 produce no callback.
                    if (error.code() >= 400) {
                        var errorMsg: String = error.response()!!.errorBody()?.string()!!
                        val mainObject = JSONObject(errorMsg)
                        // Expects an error body shaped like {"status":{"message":"..."}}. An empty
                        // body, unparsable JSON or a missing key throws, and the catch handles it.
                        val message = mainObject.getJSONObject("status").getString("message")
                        callBack.onFailureVerifyNumber(message)
                    }
                } catch (ex: Exception) {

                  var errorMessage = CommonStaticClass().commonCatchBlock(ex, contextOBJ)
                    callBack.onFailureVerifyNumber(errorMessage)
                }

            })

    }

}
