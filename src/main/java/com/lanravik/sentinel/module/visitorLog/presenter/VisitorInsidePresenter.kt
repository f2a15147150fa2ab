/*
 * Fetches visitor lists, either visitors currently inside or visitors pending approval, from the
 * service and reports each outcome to a caller-supplied callback. Every public method builds a
 * client with the given access token, sends one request on the IO scheduler and handles the reply
 * on the Android main thread. A non-empty visitor_logs list goes to a success callback with the
 * response cursors, an empty one to an empty or failure callback, and errors to an error or
 * failure callback, using the error body's status.message when it can be read. Methods share no
 * state and may be called in any order.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularSearch
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackVisitorApproved
import com.lanravik.sentinel.module.visitorLog.model.VisitorPendingApprovalResponse
import com.lanravik.sentinel.module.visitorcheckout.inter.ICallBackVisitorPending
import com.lanravik.sentinel.module.visitorcheckout.model.VisitorInsideResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Each call subscribes on its own, and its callback fires when that response arrives. Calls that
 * overlap may therefore report in a different order from the one they were made in. The Disposable
 * returned by each subscribe is not kept, which is what the CheckResult suppression on every
 * method covers. Nothing in this class cancels a request once it has been sent.
 */
class VisitorInsidePresenter {
    /**
     * Get visitors currently inside
     * @param accessToken string
     * @param cursorOBJ starting index
     * @param unit_id unit id
     */
    @SuppressLint("CheckResult")
    public fun visitorInside(
        contextOBJ: Context,
        callBackOBJ: ICallBackVisitorApproved,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String,
        visitor_type: String
    ) {
        // Declared without a value and written only inside the success handler, which reads it
        // straight back, so it always holds the same object as response there.
        var visitorList: VisitorInsideResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorCurrentlyInside(visitor_type, cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        // The safe calls yield null when data or visitor_logs is null, and the !!
                        // then throws a NullPointerException. The catch below turns that into
                        // onErrorVisitorList, not the empty callback. Only a present list of size
                        // 0 reaches onEmptyVisitorList.
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            // The list and response.data.cursors come from the same response. The
                            // phone_number this call was made with is passed back unchanged.
                            callBackOBJ.onSuccessVisitorList(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors,
                                phone_number
                            )
                        } else {
                            callBackOBJ.onEmptyVisitorList()
                        }
                    } catch (e: Exception) {
                        // This handler also catches exceptions thrown by the callback calls above.
                        // A success callback that fails part-way is therefore followed by
                        // onErrorVisitorList. The message is whatever commonCatchBlock returns for
                        // the exception and context.
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBackOBJ.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // The cast throws a ClassCastException for failures that are not HTTP
                        // responses, such as a connection error, and those go to the catch below.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        // The error body must be JSON holding a "status" object. A missing
                        // response or body (the !! checks), a body that is not JSON, or one
                        // without "status" throws and falls to the catch. string() consumes the
                        // body, so it can be read only this once.
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        // getString throws if "message" is absent. The catch then builds its
                        // message from the exception instead of the server text.
                        val errorMessage = errorJsonObj.getString("message")
                        // getString throws when "statusCode" is absent. A 401 whose body lacks
                        // that key therefore reaches the catch, which still checks the HTTP code
                        // for a logout.
                        val statusCode = errorJsonObj.getString("statusCode")
                        // Either the HTTP code or the body's status code can force a logout. A 401
                        // with status {"message":"m","statusCode":"ER1"}, or a 500 with statusCode
                        // "ER4000", both call onForceLogout("m"). A 404 with "ER1" calls
                        // onErrorVisitorList("m"). Only this method checks for a logout; the
                        // others report a 401 as an ordinary error.
                        if (apiException.code() == 401 || statusCode
                                .equals("ER4000")
                        ) {
                            callBackOBJ.onForceLogout(errorMessage)
                        } else {
                            callBackOBJ.onErrorVisitorList(errorMessage)
                        }
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        // The test uses error, not apiException, because the failed cast may be
                        // what led here. A 401 whose body could not be parsed still logs out,
                        // while a non-HTTP failure never does.
                        if (error is HttpException && error.code() == 401) {
                            callBackOBJ.onForceLogout(errorMessage)
                        } else {
                            callBackOBJ.onErrorVisitorList(errorMessage)
                        }
                    }
                })
    }

    /**
     * Get visitors currently inside by unit
     * @param accessToken string
     * @param cursorOBJ starting index
     * @param unit_id unit id
     */
    @SuppressLint("CheckResult")
    public fun visitorInsideByUnit(
        contextOBJ: Context,
        callBACK: ICallBackVisitorApproved,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String,
        visitor_type: String
    ) {
        // Sends the same request, with the same arguments, as visitorInside. It differs only in
        // its callbacks and in sending every failure, including a 401, to onErrorVisitorList.
        var visitorList: VisitorInsideResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorCurrentlyInside(visitor_type, cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        // As in visitorInside, a null data or list ends in onErrorVisitorList
                        // through the catch, not in onEmptyVisitorList.
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            // Unlike visitorInside, the phone number is not passed back; the
                            // callback gets only the list and the cursors.
                            callBACK.onSuccessVisitorListUnit(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors
                            )
                        } else {
                            callBACK.onEmptyVisitorList()
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // A non-HTTP failure fails this cast and is reported from the catch below
                        // with the message that commonCatchBlock builds.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        // The server message is passed on whatever the HTTP status, with no logout
                        // check.
                        callBACK.onErrorVisitorList(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                })
    }

    /**
     * Regular Visitor Search
     * @param contextOBJ Context Object
     * @param callBackObj CallBack Object
     * @param accessToken string
     * @param cursorOBJ String
     * @param phone_number String
     * @param unit_id String
     * @param visitor_type String
     *
     */
    @SuppressLint("CheckResult")
    public fun regularVisitorInsideSearch(
        contextOBJ: Context,
        callBackObj: ICallBackRegularSearch,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String,
        visitor_type: String
    ) {
        // Same request again, reported through ICallBackRegularSearch. That interface is used here
        // only through its success and failure methods, so an empty list, a malformed response and
        // a failed request all end in onFailureRegularSearch.
        var visitorList: VisitorInsideResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorCurrentlyInside(visitor_type, cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        // A null data or visitor_logs makes the !! throw. The catch then reports
                        // the commonCatchBlock message, not the fixed empty-list text.
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            callBackObj.onSuccessRegularSearch(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors
                            )
                        } else {
                            // An empty result is reported through the same failure method as
                            // errors. The callback can tell it apart only by this fixed text.
                            callBackObj.onFailureRegularSearch("No regular visitor found")
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBackObj.onFailureRegularSearch(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // Non-HTTP failures, missing bodies and bodies that do not parse all reach
                        // the catch, which also reports through onFailureRegularSearch.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        callBackObj.onFailureRegularSearch(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBackObj.onFailureRegularSearch(errorMessage)
                    }
                })

    }
    /**
     * Load the next page of visitors currently inside
     * @param accessToken string
     * @param cursorOBJ starting index
     * @param unit_id unit id
     */
    @SuppressLint("CheckResult")
    public fun visitorInsidePagination(
        contextOBJ: Context,
        callBACK: ICallBackVisitorApproved,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String,
        visitor_type: String
    ) {
        // Identical request to visitorInside. Which page loads depends only on the cursorOBJ the
        // caller passes, and a non-empty page is reported through onSuccessVisitorLoadList.
        var visitorList: VisitorInsideResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorCurrentlyInside(visitor_type, cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        // The same null rule applies: a missing list is reported as an error, and
                        // only an empty present list counts as empty.
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            callBACK.onSuccessVisitorLoadList(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors
                            )
                        } else {
                            // An empty page uses the same onEmptyVisitorList as the other list
                            // methods, so the callback gets no sign that the empty result came
                            // from this method.
                            callBACK.onEmptyVisitorList()
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // A 401 takes the same path as any other HTTP error here.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        callBACK.onErrorVisitorList(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                })
    }
    /**
     * Search visitors currently inside by phone number
     * @param accessToken string
     * @param cursorOBJ starting index
     * @param unit_id unit id
     */
    @SuppressLint("CheckResult")
    public fun visitorSearchByPhone(
        contextOBJ: Context,
        callBACK: ICallBackVisitorApproved,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String,
        visitor_type: String
    ) {
        // Sends the same request as the other inside-list methods, with phone_number among its
        // arguments as always. It differs in using the Phone variants of the success and empty
        // callbacks. Errors still go to the shared onErrorVisitorList.
        var visitorList: VisitorInsideResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorCurrentlyInside(visitor_type, cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            // The phone_number passed in is handed back together with the list and
                            // cursors.
                            callBACK.onSuccessVisitorListPhone(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors,
                                phone_number
                            )
                        } else {
                            // Only a present, empty list reaches this.
                            callBACK.onEmptyVisitorListPhone()
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // Non-HTTP failures and unreadable bodies fall to the catch, as in the
                        // other methods.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        callBACK.onErrorVisitorList(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                })
    }

    /**
     * Pending Visitor list
     * @param contextOBJ Context Object
     * @param callBACK CallBack Object
     * @param accessToken string
     * @param cursorOBJ String
     * @param phone_number String
     * @param unit_id String
     */
    @SuppressLint("CheckResult")
    public fun visitorPendingApproval(
        contextOBJ: Context,
        callBACK: ICallBackVisitorPending,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String
    ) {
        // Calls visitorPendingApprovalList, which takes no visitor type. The reply is a
        // VisitorPendingApprovalResponse, read through the same data.visitor_logs and data.cursors
        // path, and results go to ICallBackVisitorPending.
        var visitorList: VisitorPendingApprovalResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorPendingApprovalList(cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        // A null data or visitor_logs throws at the !! and is reported through
                        // onErrorVisitorList.
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            callBACK.onSuccessVisitorList(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors,
                                phone_number
                            )
                        } else {
                            callBACK.onEmptyVisitorList()
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // All failures, including a 401, end in onErrorVisitorList, with the
                        // server message when the body parses.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        callBACK.onErrorVisitorList(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                })
    }

    /**
     * Pending Visitor list
     * @param contextOBJ Context Object
     * @param callBACK CallBack Object
     * @param accessToken string
     * @param cursorOBJ String
     * @param phone_number String
     * @param unit_id String
     */
    @SuppressLint("CheckResult")
    public fun visitorPendingApprovalByUnit(
        contextOBJ: Context,
        callBACK: ICallBackVisitorPending,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String
    ) {
        // Sends the same pending-approval request with the same arguments as
        // visitorPendingApproval. Only the success callback differs: onSuccessVisitorListByUnit,
        // which gets no phone number.
        var visitorList: VisitorPendingApprovalResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorPendingApprovalList(cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        // An empty list and a missing list take different paths:
                        // onEmptyVisitorList and onErrorVisitorList respectively.
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            callBACK.onSuccessVisitorListByUnit(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors
                            )
                        } else {
                            callBACK.onEmptyVisitorList()
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // Failures that are not HTTP responses fail this cast and are reported
                        // from the catch.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        callBACK.onErrorVisitorList(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                })
    }

    /**
     * Pending Visitor Pagination
     * @param contextOBJ Context Object
     * @param callBACK CallBack Object
     * @param accessToken string
     * @param cursorOBJ String
     * @param phone_number String
     * @param unit_id String
     */
    @SuppressLint("CheckResult")
    public fun visitorPendingApprovalPagination(
        contextOBJ: Context,
        callBACK: ICallBackVisitorPending,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String
    ) {
        // Same pending-approval request. The page to fetch is set by the cursorOBJ the caller
        // supplies, and a non-empty page goes to onSuccessVisitorListPagination.
        var visitorList: VisitorPendingApprovalResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorPendingApprovalList(cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            callBACK.onSuccessVisitorListPagination(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors
                            )
                        } else {
                            // An empty page reuses onEmptyVisitorList, so it looks the same to the
                            // callback as an empty first load.
                            callBACK.onEmptyVisitorList()
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // Same error handling as the other pending methods: no logout check, and
                        // every failure goes to onErrorVisitorList.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        callBACK.onErrorVisitorList(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                })
    }

    /**
     * Pending Visitor list
     * @param contextOBJ Context Object
     * @param callBACK CallBack Object
     * @param accessToken string
     * @param cursorOBJ String
     * @param phone_number String
     * @param unit_id String
     */
    @SuppressLint("CheckResult")
    public fun visitorPendingApprovalList(
        contextOBJ: Context,
        callBACK: ICallBackVisitorPending,
        accessToken: String,
        cursorOBJ: String,
        phone_number: String,
        unit_id: String
    ) {
        // Same pending-approval request once more. Success and empty results use the Phone
        // callback variants, and errors use the shared onErrorVisitorList.
        var visitorList: VisitorPendingApprovalResponse?
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)
            .visitorPendingApprovalList(cursorOBJ, phone_number, unit_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe(
                { response ->
                    try {
                        visitorList = response
                        if (visitorList?.data?.visitor_logs?.size!! > 0) {
                            // The phone_number passed in is handed back with the list and cursors.
                            callBACK.onSuccessVisitorListPhone(
                                visitorList?.data?.visitor_logs!!,
                                response.data.cursors,
                                phone_number
                            )
                        } else {
                            callBACK.onEmptyVisitorListPhone()
                        }
                    } catch (e: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                }
                ,
                { error ->
                    try {
                        // Non-HTTP failures and bodies without a readable status.message reach the
                        // catch below.
                        val apiException = error as HttpException
                        val errorResponse = apiException.response()
                        val errorJsonObj =
                            JSONObject(errorResponse!!.errorBody()!!.string()).getJSONObject("status")
                        val errorMessage = errorJsonObj.getString("message")
                        callBACK.onErrorVisitorList(errorMessage)
                    } catch (exception: Exception) {
                        val errorMessage = CommonStaticClass().commonCatchBlock(exception, contextOBJ)
                        callBACK.onErrorVisitorList(errorMessage)
                    }
                })
    }
}
