/*
 * Sends a login request through the shared Retrofit service and turns the reply into stored
 * session values plus a callback. doLogin runs the call off the main thread. On a successful
 * status it writes user, property and token data into two preference stores before calling
 * loginSuccess. A non-success status, an exception while reading the reply, or a transport error
 * each end in loginError.
 */
package com.lanravik.sentinel.module.login.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.base.utility.getJsonFromObject
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.common.SharedPref
import com.lanravik.sentinel.module.login.inter.ICallBackLogin
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Keeps no state of its own, so each doLogin call works only on its arguments.
 */
class LoginPresenter {

    companion object {
        /**
         * Preference key under which doLogin stores the user as a JSON string.
         */
        const val USER_OBJECT = ""
    }

    /**
     * Lint's unused-result check is silenced because the value returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    fun doLogin(
        context: Context, jsonREQ: JsonObject, sharedPreferenceHelper: SharedPreferenceHelper,
        callBackOBJ: ICallBackLogin
    ) {

        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so both subscriber blocks and their callbacks run there.
        RetrofitHelper.getRetrofit(BaseService::class.java)
            .login(jsonREQ)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it
            }
            .subscribe({ response ->
                try {
                    // A non-success status reports the server's message through loginError.
                    if (response.status.isSuccess) {

                        val data = response.data
                        // The user id and the call-status flag are converted with toString and
                        // stored as strings.
                        SharedPref(context).apply {
                            setUserID(response.data.user.id.toString())
                            setPropertyName(response.data.property_name)
                            setKnowlarityCallStatus(response.data.feature_settings.knowlartiy_call.toString())
                            setStateName(data.state)
                        }
                        sharedPreferenceHelper.putStringValue(
                            SharedPreferenceHelper.LAST_LOGIN_TIME,
                            data.user.lastLogin
                        )
                        // The whole user object is serialized to JSON and stored as one string
                        // value.
                        sharedPreferenceHelper.putStringValue(
                            USER_OBJECT,
                            getJsonFromObject(data.user)
                        )
                        sharedPreferenceHelper.putStringValue(
                            SharedPreferenceHelper.ACCESS_TOKEN,
                            data.accessToken
                        )
                        sharedPreferenceHelper.putIntValue(
                            SharedPreferenceHelper.VISITOR_IMAGE_STATUS,
                            data.visitor_image_status
                        )
                        sharedPreferenceHelper.putIntValue(
                            SharedPreferenceHelper.PROPERTY_ID,
                            data.user.propertyId.toString()
                        )
                        // loginSuccess is called only after all the preference writes above are
                        // made, and it receives the same token that was stored.
                        callBackOBJ.loginSuccess(data.accessToken)
                    } else {
                        callBackOBJ.loginError(response.status.message)
                    }

                } catch (e: Exception) {
                    // Incomplete or unsuccessful responses are reported through loginError
                    val message = CommonStaticClass().commonCatchBlock(e, context)
                    callBackOBJ.loginError(message)
                }
            }, { e ->
                try {
                    // A throwable that is not an HttpException, or a response without an error
                    // body, throws here and is handled by the inner catch.
                    val errorBody = (e as HttpException).response()!!.errorBody()!!
                    // The error body is read as JSON shaped like {"status":{"message":...}}, and a
                    // missing key throws into the inner catch.
                    val error = JSONObject(errorBody.string())
                    val status = error.getJSONObject("status")
                    val message = status.getString("message")
                    callBackOBJ.loginError(message)
                } catch (e1: Exception) {
                    val message = CommonStaticClass().commonCatchBlock(e1, context)
                    callBackOBJ.loginError(message)
                }

            }
            )
    }
}
