/*
 * Sends add, edit and existing-visitor requests through a Retrofit service built with the caller's
 * access token. Each call runs on the IO scheduler and delivers its result on the Android main
 * thread. Results go back only through the callback passed in, so calls share no state. For an
 * HTTP error with a code of 400 or above, the JSON body's "status" message is forwarded. Any
 * exception while doing this, including a failed HttpException cast, is turned into a message by
 * CommonStaticClass.commonCatchBlock. The existing-visitor check also routes errors by the
 * server's status code.
 */
package com.lanravik.sentinel.module.regularVisitor.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackExistingVisitor
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackRegularVisitorList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class RegularVisitorAddPresenter {

    /**
     * The Disposable returned by subscribe is not kept, so nothing here can cancel the request
     * once it starts.
     */
    @SuppressLint("CheckResult")
    fun regularVisitorAdd(
        contextOBJ: Context,
        accessToken: String,
        jsonReq: JsonObject,
        callBack: ICallBackRegularVisitorList
    ) {

        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken).regularVisitorAdd(jsonReq)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { it }.subscribe(
                {
                    // The response body is not inspected, so any successful emission counts as a
                    // completed add.
                    callBack.onSuccessRegularVisitor()
                }, {
                    try {
                        // Only an HttpException with a code of 400 or above produces a callback
                        // here. Any other throwable fails this cast and lands in the catch below.
                        if ((it as HttpException).code() >= 400) {
                            // A null response or error body throws on the non-null assertion, and
                            // that exception is handled by the catch below.
                            val errorResponse = it.response()!!.errorBody()!!.string()
                            // For a body of {"status":{"message":"Duplicate"}} the callback
                            // receives "Duplicate". A missing key or non-JSON body throws
                            // JSONException instead.
                            val comErrorResponse =
                                JSONObject(errorResponse).getJSONObject("status")
                                    .getString("message")
                            callBack.onErrorRegularVisitor(comErrorResponse)
                        }
                    } catch (e: Exception) {
                        // The caught exception is converted to a message for the same error
                        // callback, so every failure path reports through onErrorRegularVisitor.
                        val responseMsg = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBack.onErrorRegularVisitor(responseMsg)
                    }

                })
    }

    @SuppressLint("CheckResult")
    fun existingRegularVisitor(
        contextOBJ: Context,
        callBackOBJ: ICallBackExistingVisitor,
        accessToken: String,
        visitorRequestParam: JsonObject
    ) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken).existingRegularVisitor(visitorRequestParam)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { it }.subscribe(
                {

                    try {
                        if (it.status.isSuccess) {
                            callBackOBJ.onSuccess()
                        } else {
                            // Throwing sends a non-success status through the shared catch, so
                            // onFailure gets the commonCatchBlock message rather than the server's
                            // own text.
                            throw IllegalStateException("Request was not successful")
                        }

                    } catch (e: Exception) {
                        val responseMsg = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBackOBJ.onFailure(responseMsg)
                    }
                }, {
                    try {
                        var error = it as HttpException
                        if (error.code() >= 400) {
                            var errorResponse = error.response()!!.errorBody()!!.string()
                            val jsonObj = JSONObject(errorResponse).getJSONObject("status")
                            // Both statusCode and message must be present. If either is missing,
                            // the lookup throws and the generic onFailure path below is used.
                            var errCode = jsonObj.getString("statusCode")
                            var errMessage = jsonObj.getString("message")

                            // Route the server's status code to the matching callback
                            if (errCode == "ERRVEVL400") {
                                callBackOBJ.onExist(errMessage)
                            }else if (errCode == "ERRVCUL400") {
                                            callBackOBJ.onLock(errMessage)
                            } else if (errCode == "ERRVAUP400" || errCode == "ERRIAUID401") {
                                // Two different server codes, ERRVAUP400 and ERRIAUID401, both map
                                // to the pending state.
                                callBackOBJ.onPending(errMessage)
                            } else {
                                // Any unrecognised code ends here with the server's message. The
                                // comparison is exact, so a code differing only in case also falls
                                // through.
                                callBackOBJ.onFailure(errMessage)
                            }
                        }
                    } catch (e: Exception) {
                        val responseMsg = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBackOBJ.onFailure(responseMsg)
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    fun regularVisitorEdit(
        contextOBJ: Context,
        accessToken: String,
        jsonReq: JsonObject,
        callBack: ICallBackRegularVisitorList
    ) {

        RetrofitHelper.getRetrofitVisitor(BaseService::class.java,accessToken).regularVisitorEdit(jsonReq)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { it }.subscribe(
                {
                    // Unlike the add call, edit checks the status flag. A successful HTTP reply
                    // with isSuccess false reports the server's message directly.
                    if (it.status.isSuccess) {
                        callBack.onSuccessRegularVisitor()
                    } else {
                        callBack.onErrorRegularVisitor(it.status.message)
                    }

                }, {
                    try {
                        // Error parsing mirrors the add call: only codes of 400 or above reach the
                        // callback, and any parsing exception goes to the catch.
                        if ((it as HttpException).code() >= 400) {
                            val errorResponse = it.response()!!.errorBody()!!.string()
                            val comErrorResponse =
                                JSONObject(errorResponse).getJSONObject("status")
                                    .getString("message")
                            callBack.onErrorRegularVisitor(comErrorResponse)
                        }
                    } catch (e: Exception) {
                        val responseMsg = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBack.onErrorRegularVisitor(responseMsg)
                    }

                })
    }
}
