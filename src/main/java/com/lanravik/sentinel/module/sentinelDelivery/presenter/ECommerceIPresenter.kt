/*
 * Fetches the visitors currently inside a unit and reports the outcome to an
 * ICallBackVisitorApproved callback. The request runs on the IO scheduler, and the callback is
 * invoked on the Android main thread. A non-empty visitor_logs list goes to onSuccessVisitorList
 * with the cursors and phone number, an empty one to onEmptyVisitorList, and any failure to
 * onErrorVisitorList with a message string.
 */
package com.lanravik.sentinel.module.sentinelDelivery.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorApproved

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class ECommerceIPresenter {
    /**
     * The Disposable returned by subscribe is not kept, and this annotation silences the lint
     * check for that.
     */
    @SuppressLint("CheckResult")
    fun visitorInside(contextOBJ: Context, callBACK: ICallBackVisitorApproved, accessToken: String, cursorOBJ: String, phone_number: String, unit_id: String, visitor_type: String) {
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorCurrentlyInside(visitor_type, cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe({
            // Exceptions from reading the response, or thrown by the callback itself, become a
            // message via commonCatchBlock.
            try {
                if (it.data.visitor_logs.size > 0) {
                    callBACK.onSuccessVisitorList(it.data.visitor_logs, it.data.cursors, phone_number)

                } else {
                    callBACK.onEmptyVisitorList()
                }
            } catch (e: Exception) {
                val error = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                callBACK.onErrorVisitorList(error)
            }

        }, {
            // Non-HTTP errors fail the cast below and, like a missing error body or bad JSON,
            // reach commonCatchBlock.
            try {
                // the error body carries the server message under status.message
                it as HttpException
                val errorJsonString = it.response()!!.errorBody()?.string()!!
                callBACK.onErrorVisitorList(JSONObject(errorJsonString).getJSONObject("status").getString("message"))
            } catch (e: Exception) {
                val error = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                callBACK.onErrorVisitorList(error)
            }
        })
    }
}
