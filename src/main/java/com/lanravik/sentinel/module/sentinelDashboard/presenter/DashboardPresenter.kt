/*
 * Fetches dashboard data for an access token and reports the outcome to an ICallBackDashBoard on
 * the main thread. The request runs on the IO scheduler. The success consumer checks the response
 * status, and the error consumer reads the HTTP error body to choose between a forced logout and a
 * plain error. Every callback receives the same ProgressDialog the caller passed in, and the
 * presenter does nothing else with it.
 */
package com.lanravik.sentinel.module.sentinelDashboard.presenter

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.sentinelDashboard.inter.ICallBackDashBoard
import com.lanravik.sentinel.module.sentinelDashboard.model.DashboardResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class DashboardPresenter {

    @SuppressLint("CheckResult")
    fun dashBoard(
        contextOBJ: Context,
        callBACK: ICallBackDashBoard,
        accessToken: String,
        progressDialog: ProgressDialog
    ) {
        // A new service is built for each call with the given token, and the map step is only a
        // cast that leaves the response unchanged.
        RetrofitHelper.getRetrofit(BaseService::class.java, accessToken).dashBoard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(io.reactivex.functions.Function<DashboardResponse, DashboardResponse> { responseBody -> responseBody as DashboardResponse })
            .subscribe(Consumer { response ->

                try {
                    // When the status is not a success, the catch below reports it through onError.
                    if (response!!.status!!.isSuccess) {
                        callBACK!!.onSuccess(response.data, progressDialog)
                    } else {
                        throw Exception("Request was not successful")
                    }
                } catch (e: Exception) {
                    // This is also reached when the response or status is null or when onSuccess
                    // throws, so the message comes from commonCatchBlock instead of the server.
                    val DataChecker = CommonStaticClass().commonCatchBlock(e, contextOBJ)!!
                    callBACK!!.onError(DataChecker, progressDialog)
                }

            }, Consumer { e ->
                try {
                    // Only an HttpException carries a server error body, so any other throwable
                    // fails this cast and falls to the catch below.
                    val response = (e as HttpException).response()
                    val body = response!!.errorBody()
                    val string = body?.string()
                    val errorObject = JSONObject(string!!)
                    val statusObject = errorObject.getJSONObject("status")!!
                    val message = statusObject.getString("message")
                    val statusCode = statusObject.getString("statusCode")

                    // An error body whose status has statusCode "401" parses to 401 and forces
                    // logout, "500" goes to onError with the server's message, and a non-numeric
                    // code throws into the catch.
                    if (Integer.parseInt(statusCode) == 401) {
                        callBACK!!.onForceLogout(message, progressDialog)
                    } else {
                        callBACK!!.onError(message, progressDialog)
                    }

                } catch (e: Exception) {

                    val DataChecker = CommonStaticClass().commonCatchBlock(e, contextOBJ)!!
                    callBACK!!.onError(DataChecker, progressDialog)
                }

            })
    }
}
