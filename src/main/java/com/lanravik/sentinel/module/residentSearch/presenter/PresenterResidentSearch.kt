/*
 * Sends a resident visitor verification request through the Retrofit service built with the given
 * access token. The call runs on the IO scheduler, and its results are delivered on the Android
 * main thread. The caller gets outcomes only through the ICallBackResidentSearch callbacks: the
 * data on success, or a message string on failure.
 */
package com.lanravik.sentinel.module.residentSearch.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.residentSearch.inter.ICallBackResidentSearch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class PresenterResidentSearch {
    @SuppressLint("CheckResult")
    fun residentVisitorVerify(contextOBJ : Context, accessToken: String, jsonReq:JsonObject, callBackOBJ: ICallBackResidentSearch) {
        RetrofitHelper
            .getRetrofit(BaseService::class.java,accessToken)
            .residentVisitorVerify(jsonReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe({
                try {
                    // Only a response whose status reports success is forwarded, and its data goes
                    // to onSuccessSearch unchanged.
                    if (it.status.isSuccess) {
                        callBackOBJ.onSuccessSearch(it.data)
                    }
                } catch (e: Exception) {
                    val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                    callBackOBJ.onErrorSearch(message)
                }

            }, {
                try {
                    // Any failure that is not an HttpException makes this cast throw. That failure
                    // then falls to the catch below and becomes a generic message from
                    // commonCatchBlock.
                    var error = it as HttpException

                    if(error.code() >= 400) {
                        val response = error.response()!!

                        // The error body is read as JSON with a status object that holds a
                        // message. A missing body or key throws and ends in the catch block.
                        val message_json = JSONObject(response.errorBody()?.string()!!).getJSONObject("status")
                        val errorMessgae = message_json.getString("message")
                        callBackOBJ.onErrorSearch(errorMessgae)

                    }

                }catch (e:Exception){
                    val message = CommonStaticClass().commonCatchBlock(e,contextOBJ)
                    callBackOBJ.onErrorSearch(message)
                }

            })

    }

}
