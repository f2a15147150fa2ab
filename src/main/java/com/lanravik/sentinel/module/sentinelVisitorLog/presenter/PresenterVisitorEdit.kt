/*
 * Sends visitor edits to the server and uploads visitor photos to S3, reporting each outcome
 * through a callback. visitorEdit posts the JSON request through a Retrofit service built with the
 * access token. It then delivers either success or an extracted error message on the main thread.
 * visitorImageEdit builds an S3 client from Cognito credentials and uploads the file under a
 * random key. Once the transfer completes, it reports the public link.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.presenter

import android.annotation.SuppressLint
import android.content.Context

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.gson.JsonObject
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.sentinelVisitorLog.inter.ICallBackVisitorEdit
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import org.json.JSONObject

import retrofit2.HttpException

import com.lanravik.sentinel.module.common.CommonStaticClass

class PresenterVisitorEdit {

    /**
     * Replaced on every visitorImageEdit call, and null until the first upload.
     */
    private var s3Client: AmazonS3Client? = null

    /**
     * The returned Disposable is not kept, so nothing here can cancel the request. contextOBJ is
     * used only to turn unexpected exceptions into alert text.
     */
    @SuppressLint("CheckResult")
    fun visitorEdit(
        contextOBJ: Context,
        accessToken: String,
        jsonReq: JsonObject,
        callBack: ICallBackVisitorEdit
    ) {

        val baseSvcAPI = RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)

        // The request runs on the IO scheduler and its results arrive on the main thread, so
        // callbacks may touch the UI.
        baseSvcAPI.visitorEditInfo(jsonReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { responseBody -> responseBody }
            .subscribe({ edit ->
                if (edit.status.isSuccess) {
                    callBack.onSuccessVisitorEdit()
                }
            }, { e ->
                try {
                    // Non-HTTP errors fail the cast and are handled by the catch block
                    val httpException = e as HttpException
                    // For HTTP 400 and above, the message comes from the error body's
                    // status.message. For example, {"status":{"message":"Invalid visitor"}} yields
                    // Invalid visitor.
                    if (httpException.code() >= 400) {
                        // A missing response or error body, unparsable JSON or an absent key
                        // throws here and ends up in the catch block.
                        val s =
                            JSONObject(httpException.response()!!.errorBody()!!.string()).getJSONObject("status")
                                .getString("message")
                        callBack.onErrorVisitorEdit(s)
                    }
                } catch (e: Exception) {
                    // A shared helper turns any failure into alert text, which is still reported
                    // through onErrorVisitorEdit.
                    val alerts: String = CommonStaticClass().commonCatchBlock(e, contextOBJ)
                    callBack.onErrorVisitorEdit(alerts)
                }
            })
    }

    fun visitorImageEdit(callBack: ICallBackS3Response, ctxOBJ: Context, file_Image: File) {
        var observer: TransferObserver
        // A fresh UUID on each call keeps the upload keys distinct.
        val mImageId = UUID.randomUUID().toString()
        var credentialsProvider: CognitoCachingCredentialsProvider =
            CognitoCachingCredentialsProvider(
                ctxOBJ, "YOUR_IDENTITY_POOL_ID",  // Identity pool ID
                Regions.AP_SOUTH_1 // Region
            )

        with(credentialsProvider)
        {
            s3Client = AmazonS3Client(credentialsProvider)
        }

        val transferUtility = TransferUtility.builder()
            .context(ctxOBJ)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(s3Client)
            .build()

        // Region ap-south-1 matches the credentials above and the link built on completion.
        s3Client!!.setRegion(Region.getRegion(Regions.AP_SOUTH_1))

        // The file is uploaded with a public-read ACL so the returned link can be fetched without
        // credentials. Its key is visitor_image_, then the UUID, then .JPG.
        observer = transferUtility.upload(
            "demo-uploads/visitors",
            "visitor_image_$mImageId.JPG",
            file_Image,
            CannedAccessControlList.PublicRead
        )
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                if (TransferState.COMPLETED == state) {
                    if (file_Image.exists()) {
                        // The local file is removed after a successful upload, so callers must not
                        // reuse it.
                        file_Image.delete()
                    }
                    // The link is a fixed regional prefix followed by observer.key, for example
                    // ending in visitors/visitor_image_<uuid>.JPG.
                    val uploadedLink ="https://s3.ap-south-1.amazonaws.com/demo-uploads/visitors/"+observer.key
                    callBack.onSuccessS3(uploadedLink)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
            // Transfer errors reach the caller as the exception's message text.
            override fun onError(id: Int, ex: Exception?) {
                val msg = ex!!.message
                callBack.onErrorS3(msg.toString())
            }
        })
    }
}
