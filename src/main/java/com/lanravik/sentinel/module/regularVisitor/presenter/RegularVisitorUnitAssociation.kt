/*
 * Removes a unit from, or adds a unit to, a regular visitor's associations, and reports the
 * outcome through an ICallBackUnitAssociation. Both methods build the service with the caller's
 * access token, run the request on the IO scheduler and deliver results on the Android main
 * thread, so callbacks may touch views. A success status leads to a success callback. A failed
 * request becomes a user-facing message, taken either from the server's error body or from
 * CommonStaticClass().commonCatchBlock. Nothing is stored between calls.
 */
package com.lanravik.sentinel.module.regularVisitor.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackUnitAssociation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException

class RegularVisitorUnitAssociation {

    /*----------Removing a Unit from Regular Visitor Association----------*/

    @SuppressLint("CheckResult")
    fun regularVisitorRemoveUnit(
        contextOBJ: Context,
        accessToken: String,
        position: Int,
        jsonReq: JsonObject,
        callBACK: ICallBackUnitAssociation) {

        // position is not sent to the server; it is only handed back unchanged to
        // unitAssociationSuccessRemoveUnit. The Disposable returned by subscribe is not kept,
        // which is why the CheckResult lint is suppressed.
        RetrofitHelper
            .getRetrofitVisitor(BaseService::class.java ,accessToken)
            .regularVisitorRemoveUnit(jsonReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { s-> s }
            .subscribe({ s ->
                try {
                    /* Success */
                    val status = s.status.isSuccess
                    // A reply with a non-success status triggers no callback, and any exception
                    // thrown here is reported as a failure.
                    if (status) {
                        callBACK.unitAssociationSuccessRemoveUnit(position)
                    }
                }
                catch (t:Exception){
                    val msg  = CommonStaticClass().commonCatchBlock(t, contextOBJ)
                    callBACK.unitAssociationFailure(msg)
                }
            }, { e ->
                try {
                    // An error that is not an HttpException, such as an IOException from a lost
                    // connection, throws ClassCastException here and is caught below, so it still
                    // reaches unitAssociationFailure.
                    val exc = e as HttpException
                    // For example, a 404 reply whose body is {"status":{"message":"Unit not
                    // found"}} gives unitAssociationFailure("Unit not found"). An HttpException
                    // with a code below 400 produces no callback at all.
                    if (exc.code() >= 400) {
                        // A missing response or error body fails the !! checks, and a body without
                        // a status object or a message string makes JSONObject throw; both cases
                        // fall to the generic message.
                        val error_json = JSONObject(exc.response()!!.errorBody()?.string()!!)
                        val status_obj = error_json.getJSONObject("status")
                        val statusText = status_obj.getString("message")
                        /* Message to the user*/
                        callBACK.unitAssociationFailure(statusText)
                    }
                } catch (e: Exception) {
                    val msg  = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBACK.unitAssociationFailure(msg)
                }
            })
    }

    /*----------Adding a Unit in Visitor Association----------*/

    @SuppressLint("CheckResult")
    fun regularVisitorAddUnit(
        contextOBJ: Context,
        accessToken: String,
                              jsonReq: JsonObject,
                              callBACK: ICallBackUnitAssociation) {

        RetrofitHelper
            .getRetrofitVisitor(BaseService::class.java ,accessToken)
            .regularVisitorAddUnit(jsonReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { s-> s }
            .subscribe({ s ->
                try {
                    /* Success */
                    val status = s.status.isSuccess
                    if (status) {
                        callBACK.unitAssociationSuccessAddUnit()
                    }
                }
                catch (t:Exception){
                    val msg  = CommonStaticClass().commonCatchBlock(t, contextOBJ)
                    callBACK.unitAssociationFailure(msg)
                }
            }, { e ->
                try {
                    val exc = e as HttpException
                    // Error handling matches regularVisitorRemoveUnit: only codes of 400 or more
                    // read the status message from the body.
                    if (exc.code() >= 400) {
                        val error_json = JSONObject(exc.response()!!.errorBody()?.string()!!)
                        val status_obj = error_json.getJSONObject("status")
                        val statusText = status_obj.getString("message")
                        /* Message to the user*/
                        callBACK.unitAssociationFailure(statusText)
                    }
                } catch (e: Exception) {
                    val msg  = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBACK.unitAssociationFailure(msg)
                }
            })
    }
}
