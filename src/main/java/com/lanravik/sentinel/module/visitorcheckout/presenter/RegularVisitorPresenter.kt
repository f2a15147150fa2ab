/*
 * Fetches regular visitor lists from the backend with RxJava, running the request on the io
 * scheduler and delivering the outcome on the Android main thread to an ICallBackRegularVisitor.
 * Each method builds its own service with the given access token, so no state is shared between
 * calls. The first list and a phone search use the same endpoint and report an empty result
 * through onEmptyList. Later pages come from a cursor and only ever report non-empty results.
 */
package com.lanravik.sentinel.module.visitorcheckout.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackRegularVisitor
import com.lanravik.sentinel.module.regularVisitor.model.RegularVisitorResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.HttpException

class RegularVisitorPresenter {
    /**
     * The Disposable returned by subscribe is not kept, so the caller cannot cancel the request
     * once it starts.
     */
    @SuppressLint("CheckResult")
    fun showRegularVisitor(
        contextOBJ: Context,
        callBack: ICallBackRegularVisitor,
        accessToken: String
    ) {
        // This is the same endpoint the phone search uses, called here with an empty filter
        // string.
        RetrofitHelper.getRetrofit(BaseService::class.java, accessToken)
            .visitorRegular("")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { visitorCheckoutData -> visitorCheckoutData }
            .subscribe({ response: RegularVisitorResponse ->
                try {
                    // When the status is not successful, neither onSuccess nor onEmptyList is
                    // called, and no callback fires at all.
                    if (response.status.isSuccess) {
                        if (response.data.regular_visitors.size > 0) {
                            // Besides the visitors, this passes the cursors for fetching the next
                            // page and the total visitor count.
                            callBack.onSuccess(
                                response.data.regular_visitors,
                                response.data.cursors,
                                response.data.regular_visitors_count
                            )
                        } else {
                            callBack.onEmptyList()
                        }
                    }
                } catch (e: Exception) {
                    // This also catches exceptions thrown inside the callback methods themselves
                    // and turns them into an onError message.
                    callBack.onError(CommonStaticClass().commonCatchBlock(e, contextOBJ))
                }
            }) { throwable ->
                try {
                    // The server reports failures as {"status": {"message": ...}} in the error body
                    val responseThrow = (throwable as HttpException).response()!!
                    // A throwable that is not an HttpException, such as a network failure, fails
                    // the cast above with ClassCastException and goes to the catch below.
                    val errorBody = responseThrow.errorBody()
                    // The error body can be read as a string only once. A missing body fails the
                    // !! check and goes to the catch below.
                    val toStringTest = errorBody?.string()!!
                    val jObjError = JSONObject(toStringTest)
                    // For example, a body of {"status":{"message":"Invalid token"}} yields
                    // "Invalid token". If either key is missing, JSONException sends control to
                    // the catch below.
                    val jsonMessage = jObjError.getJSONObject("status").getString("message")
                    callBack.onError(jsonMessage)
                } catch (e: java.lang.Exception) {
                    callBack.onError(
                        CommonStaticClass().commonCatchBlock(
                            e,
                            contextOBJ
                        )
                    )
                }
            }
    }

    @SuppressLint("CheckResult")
    fun regularVisitorSearchByPhone(
        contextOBJ: Context,
        callBackOBJ: ICallBackRegularVisitor,
        accessToken: String,
        regularVisitorPhone: String
    ) {
        // The phone number is passed as the filter to the same endpoint as the full list.
        RetrofitHelper.getRetrofit(BaseService::class.java, accessToken)
            .visitorRegular(regularVisitorPhone)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { visitorCheckoutData -> visitorCheckoutData }
            .subscribe({ response: RegularVisitorResponse ->
                try {
                    if (response.status.isSuccess) {
                        if (response.data.regular_visitors.size > 0) {
                            // Unlike onSuccess, no total count is passed for search results.
                            callBackOBJ.onSuccessSearchByPhone(
                                response.data.regular_visitors,
                                response.data.cursors
                            )
                        } else {
                            callBackOBJ.onEmptyList()
                        }
                    }
                } catch (e: Exception) {
                    callBackOBJ.onError(CommonStaticClass().commonCatchBlock(e, contextOBJ))
                }
            }) { throwable ->
                try {
                    // The server reports failures as {"status": {"message": ...}} in the error body
                    val responseThrow = (throwable as HttpException).response()!!
                    val errorBody = responseThrow.errorBody()
                    val toStringTest = errorBody?.string()!!
                    val jObjError = JSONObject(toStringTest)
                    val jsonMessage = jObjError.getJSONObject("status").getString("message")
                    // Error handling is the same as in showRegularVisitor, including the fallback
                    // for non-HTTP errors and unparseable bodies.
                    callBackOBJ.onError(jsonMessage)
                } catch (e: java.lang.Exception) {
                    callBackOBJ.onError(
                        CommonStaticClass().commonCatchBlock(
                            e,
                            contextOBJ
                        )
                    )
                }
            }
    }

    fun showRegularVisitorLoadMore(
        contextOBJ: Context,
        callBACK: ICallBackRegularVisitor,
        accessToken: String,
        cursorOBJ: String
    ) {
        // The cursor selects the page to fetch from the pagination endpoint.
        RetrofitHelper.getRetrofit(BaseService::class.java, accessToken)
            .visitorRegularPagination(cursorOBJ)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { visitorCheckoutData -> visitorCheckoutData }
            .subscribe({ response: RegularVisitorResponse ->
                try {
                    // An empty page or an unsuccessful status produces no callback. Exceptions,
                    // including any thrown from onSuccessLoadMore, are swallowed by the empty
                    // catch.
                    if (response.status.isSuccess)
                        if (response.data.regular_visitors.size > 0) {
                            callBACK.onSuccessLoadMore(
                                response.data.regular_visitors,
                                response.data.cursors
                            )
                        }
                } catch (e: Throwable) {

                }
            }) { throwable ->
                // Errors while loading further pages are ignored
            }
    }
}
