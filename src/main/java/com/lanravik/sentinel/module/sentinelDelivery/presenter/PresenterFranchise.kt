/*
 * Loads the e-commerce franchise list as a raw body and parses its JSON by hand, with the call on
 * the io scheduler and the callback on the main thread. Success is reported only for status code
 * SXSECOMM200 with a non-empty ecommerceList. Parse failures and HTTP errors both end in
 * onErrorFranchiseList.
 */
package com.lanravik.sentinel.module.sentinelDelivery.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelDelivery.inter.ICallBackFranchiseList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class PresenterFranchise {

    @SuppressLint("CheckResult")
    fun getAllFranchise(contextOBJ: Context,accessToken:String, callBackOBJ: ICallBackFranchiseList){
        RetrofitHelper.getRetrofit(BaseService::class.java,accessToken).eCommerceList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                return@map it
            }?.subscribe(Consumer {
                try {
                    // The whole body is read as text and parsed into a JSONObject; malformed JSON
                    // throws and goes to the catch below.
                    val jsonObject = JSONObject(it.string())
                    var status = jsonObject.getJSONObject("status")
                    var statusCode = status.getString("statusCode")
                    // Any other status code, or an empty ecommerceList, results in no callback, so
                    // the caller hears neither success nor error.
                    if (statusCode == "SXSECOMM200"){
                        // A missing data object or ecommerceList array throws JSONException, which
                        // is reported through commonCatchBlock's message.
                        val franchiseOBJ = jsonObject.getJSONObject("data").getJSONArray("ecommerceList")
                        if (franchiseOBJ.length() != 0) {
                            callBackOBJ.onSuccessFranchiseList(franchiseOBJ)
                        }
                    }
                }catch (e:Exception){
                    var message = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackOBJ.onErrorFranchiseList(message)
                }
            }, Consumer {
                try {
                    // Errors that are not HttpException fail this cast and are handled by the
                    // catch block.
                    var errorResponse = (it as (HttpException)).response()
                    var errorMessage = errorResponse!!.errorBody()!!.string()
                    val jsonObject = JSONObject(errorMessage)
                    val status = jsonObject.getJSONObject("status")
                    // Only status.message is passed on; the error's statusCode is not examined.
                    var message = status.getString("message")
                    callBackOBJ.onErrorFranchiseList(message)
                }catch (e:Exception){
                    var message = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBackOBJ.onErrorFranchiseList(message)
                }
            })
    }
}
