/*
 * Fetches the block list from the server with the caller's access token and turns the reply into
 * exactly one ICallBackBlock call. A success body whose status code is SXS0000 yields
 * onSuccessBlock with the non-empty blocks array, or onEmptyBlock. Any other status, any parse
 * failure and any failed request end in onErrorBlock with a message. The request runs on an I/O
 * thread and the callbacks run on the Android main thread.
 */
package com.lanravik.sentinel.module.block.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.block.inter.ICallBackBlock
import com.lanravik.sentinel.module.common.CommonStaticClass

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

class BlockPresenter {
    //*********************************************** FUNCTION ************************************************//

    //*************** WS FOR GET BLOCKS***************//
    @SuppressLint("CheckResult")
    fun getAllBlocks(contextOBJ: Context, accessToken: String, callBackOBJ: ICallBackBlock) {
        // The returned Disposable is dropped, so nothing here can cancel the request once it has
        // started.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).getBlockList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { responseBody -> responseBody }
                .subscribe({ responseBody ->
                    try {
                        // Any exception while reading or parsing a success body is caught here and
                        // reported through onErrorBlock.
                        val jsonObjectHEAD = JSONObject(responseBody.string())
                        val status:JSONObject = jsonObjectHEAD.getJSONObject("status")
                        // Only SXS0000 counts as success; for any other code the server's message
                        // is passed on. A missing status, statusCode or message key throws into
                        // the catch below.
                        if (status.getString("statusCode") == "SXS0000")
                        {
                            val dataObj:JSONObject = jsonObjectHEAD.getJSONObject("data")
                            val blockArray =dataObj.getJSONArray("blocks")
                            // An empty blocks array goes to onEmptyBlock, so onSuccessBlock always
                            // receives at least one element.
                            if (blockArray.length() != 0)
                            {
                                callBackOBJ.onSuccessBlock(blockArray,accessToken)
                            }
                            else
                            {
                                callBackOBJ.onEmptyBlock()
                            }
                        }
                        else
                        {
                            callBackOBJ.onErrorBlock(status.getString("message"))
                        }
                    } catch (e: Exception) {
                        val commonMethodOBJ: CommonStaticClass = CommonStaticClass()
                        val strErrorMessageFromCatch: String = commonMethodOBJ.commonCatchBlock(e, contextOBJ)
                        callBackOBJ.onErrorBlock(strErrorMessageFromCatch)
                    }
                }, { throwable ->
                        try {
                            // Failures that are not HttpException, such as a lost connection, make
                            // this cast throw; the catch below then turns them into a message
                            // through commonCatchBlock.
                            val error: HttpException = throwable as HttpException
                            val errorResponse: Response<*> = error.response()!!
                            val errorResponseBody: ResponseBody? = errorResponse.errorBody()
                            // The error body must be JSON with a status object holding a message;
                            // a missing body or a non-JSON body also falls through to the catch.
                            val jsonObjectHEAD = JSONObject(errorResponseBody?.string()!!)
                            val status: JSONObject = jsonObjectHEAD.getJSONObject("status")
                            val strMessage: String = status.getString("message")
                            callBackOBJ.onErrorBlock(strMessage)
                        } catch (eOBJ: Exception) {
                            val commonMethodOBJ: CommonStaticClass = CommonStaticClass()
                            var strErrorMessageFromCatch: String = commonMethodOBJ.commonCatchBlock(eOBJ, contextOBJ)
                            callBackOBJ.onErrorBlock(strErrorMessageFromCatch)
                        }

                })
    }
}
