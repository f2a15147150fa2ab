/*
 * Fetches visitor pre-approval records and sends pre-approval updates through a Retrofit service
 * built from an access token on each call, then reports results through callback interfaces. The
 * four list methods send the same request with a cursor, phone number and unit id. They differ
 * only in which callback handles a non-empty or an empty page. Requests run on the IO scheduler
 * and results arrive on the Android main thread, so callbacks can update views. A failed request
 * becomes the message from the error body's "status" object, or a fallback message from
 * CommonStaticClass.
 */
package com.lanravik.sentinel.module.visitorGuest.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.visitorGuest.inter.ICallBackPreApprovalUpdate
import com.lanravik.sentinel.module.visitorGuest.inter.ICallBackVisitorPreApproval

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

class VisitorPreApprovalPresenter {

    /**
     * Loads a page of visitor logs. A page with at least one entry goes to onSuccessList with the
     * next cursors and the phone number that was queried, and an empty page calls onEmptyList. The
     * Disposable returned by subscribe is dropped, which is what the CheckResult suppression
     * covers, so the request cannot be cancelled from this class.
     */
    @SuppressLint("CheckResult")
    fun visitorApprovalList(contextOBJ:Context,callBack: ICallBackVisitorPreApproval,accessToken:String,cursorOBJ:String,phone_number:String,unit_id:String) {
        val Retrofit = RetrofitHelper.getRetrofitVisitor(BaseService:: class.java,accessToken)

        Retrofit.visitorPreApprovalList(cursorOBJ,phone_number,unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response }
            .subscribe({ response ->
                try {

                    // Example: three logs call onSuccessList, and zero logs call onEmptyList.
                    if (response.data.visitor_logs.size > 0) {
                        callBack.onSuccessList(response.data.visitor_logs,response.data.cursors,phone_number)
                    } else {
                        callBack.onEmptyList()
                    }

                } catch (e: Exception) {

                }

            }, {
                try {
                    // A failure that is not an HttpException throws here and is handled by the
                    // catch below. The same happens when the error body is missing, through the
                    // non-null assertion, or when the body has no "status" object.
                    val error = it as HttpException
                    val body: ResponseBody = error.response()?.errorBody()!!
                    // An OkHttp response body can be read only once, so its text is parsed
                    // straight into a JSONObject.
                    val errorJSON: JSONObject = JSONObject(body?.string()!!)
                    val jo = errorJSON.getJSONObject("status")
                    callBack.onErrorList(jo.getString("message"))
                }catch (e: Exception){
                    // The exception and context go to commonCatchBlock, and the text it returns
                    // becomes the error message.
                    callBack.onErrorList(CommonStaticClass().commonCatchBlock(e,contextOBJ))
                }

            })
    }

    /**
     * Sends the same request as visitorApprovalList, but only an empty page or an error reaches
     * the callback. A non-empty page produces no callback from this method.
     */
    @SuppressLint("CheckResult")
    fun visitorApprovalListByUnit(contextOBJ:Context,callBACK:ICallBackVisitorPreApproval,accessToken:String,cursorOBJ:String,phone_number:String,unit_id:String) {
        val Retrofit = RetrofitHelper.getRetrofitVisitor(BaseService:: class.java,accessToken)

        Retrofit.visitorPreApprovalList(cursorOBJ,phone_number,unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response }
            .subscribe({ response ->
                try {

                    if (response.data.visitor_logs.size <= 0) {
                        callBACK.onEmptyList()
                    }

                } catch (e: Exception) {

                }

            }, {
                try {
                    val error = it as HttpException
                    val body: ResponseBody = error.response()?.errorBody()!!
                    val errorJSON: JSONObject = JSONObject(body?.string()!!)
                    val jo = errorJSON.getJSONObject("status")
                    callBACK.onErrorList(jo.getString("message"))
                }catch (e: Exception){
                    callBACK.onErrorList(CommonStaticClass().commonCatchBlock(e,contextOBJ))
                }

            })
    }
    /**
     * Used for later pages. A non-empty page goes to onSuccessPagination with the logs and cursors
     * but without the phone number, and an empty page still calls onEmptyList.
     */
    @SuppressLint("CheckResult")
    fun visitorApprovalPagination(contextOBJ:Context,callBACK: ICallBackVisitorPreApproval,accessToken:String,cursorOBJ:String,phone_number:String,unit_id:String) {
        val Retrofit = RetrofitHelper.getRetrofitVisitor(BaseService:: class.java,accessToken)

        Retrofit.visitorPreApprovalList(cursorOBJ,phone_number,unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response }
            .subscribe({ response ->
                try {

                    if (response.data.visitor_logs.size > 0) {
                        callBACK.onSuccessPagination(response.data.visitor_logs,response.data.cursors)
                    } else {
                        callBACK.onEmptyList()
                    }

                } catch (e: Exception) {

                }

            }, {
                try {
                    val error = it as HttpException
                    val body: ResponseBody = error.response()?.errorBody()!!
                    val errorJSON: JSONObject = JSONObject(body?.string()!!)
                    val jo = errorJSON.getJSONObject("status")
                    callBACK.onErrorList(jo.getString("message"))
                }catch (e: Exception){
                    callBACK.onErrorList(CommonStaticClass().commonCatchBlock(e,contextOBJ))
                }

            })
    }


    /**
     * Phone-search variant. Results go to onSuccessVisitorListPhone with the queried number, and
     * an empty page calls onEmptyListPhone rather than onEmptyList, so the caller can tell a phone
     * search with no match apart from an empty general list.
     */
    @SuppressLint("CheckResult")
    fun visitorPreApprovalByPhone(contextOBJ:Context,callBACK:ICallBackVisitorPreApproval,accessToken:String,cursorOBJ:String,phone_number:String,unit_id:String) {
        val Retrofit = RetrofitHelper.getRetrofitVisitor(BaseService:: class.java,accessToken)

        Retrofit.visitorPreApprovalList(cursorOBJ,phone_number,unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response }
            .subscribe({ response ->
                try {

                    if (response.data.visitor_logs.size > 0) {
                        callBACK.onSuccessVisitorListPhone(response.data.visitor_logs,response.data.cursors,phone_number)
                    } else {
                        callBACK.onEmptyListPhone()
                    }

                } catch (e: Exception) {

                }

            }, {
                try {
                    val error = it as HttpException
                    val body: ResponseBody = error.response()?.errorBody()!!
                    val errorJSON: JSONObject = JSONObject(body?.string()!!)
                    val jo = errorJSON.getJSONObject("status")
                    callBACK.onErrorList(jo.getString("message"))
                }catch (e: Exception){
                    callBACK.onErrorList(CommonStaticClass().commonCatchBlock(e,contextOBJ))
                }

            })
    }

    /**
     * Sends a caller-built Gson JsonObject as a pre-approval update and reports the server's
     * status message through ICallBackPreApprovalUpdate.
     */
    @SuppressLint("CheckResult")
    fun preApprovalUpdate(contextOBJ:Context,accessToken:String,jsonRequest:JsonObject,callBACK:ICallBackPreApprovalUpdate) {
        val Retrofit = RetrofitHelper.getRetrofitVisitor(BaseService:: class.java,accessToken)

        Retrofit.preApprovalUpdate(jsonRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response }
            .subscribe({ response ->
                try {

                    // Comparing with true also handles a nullable flag. A false or null isSuccess
                    // calls no callback.
                    if (response.status.isSuccess == true) {
                        callBACK.onSuccessAcceptPreApproval(response.status.message)
                    }
                } catch (e: Exception) {

                }

            }, {
                try {
                    val error = it as HttpException
                    // HTTP 400 goes to onErrorAlreadyExists, and any other status code, for
                    // example 500, goes to onErrorAcceptPreApproval. Both read the message from
                    // the same "status" object.
                    if (error.code() == 400) {
                        val body: ResponseBody = error.response()?.errorBody()!!
                        val errorJSON: JSONObject = JSONObject(body?.string()!!)
                        val jo = errorJSON.getJSONObject("status")
                        callBACK.onErrorAlreadyExists(jo.getString("message"))
                    }else{
                        val body: ResponseBody = error.response()?.errorBody()!!
                        val errorJSON: JSONObject = JSONObject(body?.string()!!)
                        val jo = errorJSON.getJSONObject("status")
                        callBACK.onErrorAcceptPreApproval(jo.getString("message"))

                    }
                }catch (e: Exception){
                    // Non-HTTP failures and unreadable error bodies are reported as accept errors,
                    // never as already-exists errors.
                    callBACK.onErrorAcceptPreApproval(CommonStaticClass().commonCatchBlock(e,contextOBJ))
                }

            })
    }

}
