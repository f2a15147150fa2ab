/*
 * Registers the device by sending a JSON request with the user's access token, and reports back
 * through an ICallBackRegisterDevice on the main thread. On success the same token is handed back
 * to the callback. An unsuccessful status, an exception while reading the response, or any stream
 * error all end in onErrorRegister with no detail.
 */
package com.lanravik.sentinel.module.sentinelDashboard.presenter

import android.annotation.SuppressLint
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.sentinelDashboard.inter.ICallBackRegisterDevice
import com.lanravik.sentinel.module.sentinelDashboard.model.RegisterDeeviceResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RegisterDevicePresenter {

    @SuppressLint("CheckResult")
    fun registerDevice(
        jsonRequest: JsonObject,
        callBack: ICallBackRegisterDevice,
        accessToken: String
    ) {
        // The request body is sent as given, and the map step only casts the response.
        RetrofitHelper.getRetrofit(BaseService::class.java, accessToken).registerDevice(jsonRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(io.reactivex.functions.Function<RegisterDeeviceResponse, RegisterDeeviceResponse> { responseBody -> responseBody as RegisterDeeviceResponse })
            .subscribe(Consumer { response ->

                try {
                    // When the status is not a success, the error callback runs.
                    if (response!!.status!!.isSuccess) {
                        callBack!!.onSuccessRegister(accessToken!!)
                    } else {
                        callBack!!.onErrorRegister()
                    }
                } catch (e: Exception) {
                    // This runs when the response or status is null, or when onSuccessRegister
                    // itself throws.
                    callBack!!.onErrorRegister()
                }

            }, Consumer { callBack!!.onErrorRegister() })
    }
}
