/*
 * Uploads a vehicle photo to an S3 bucket folder and reports its public URL, and posts a new
 * vehicle record to the backend. uploadVehicleImage builds an S3 client from cached Cognito
 * credentials and wraps it in a TransferUtility. Its listener then reports the result through
 * ICallBackS3Response. vehicleAdd sends the JSON request through Retrofit on the io scheduler and
 * reports a message to ICallBackAddVehicle on the main thread. The shared s3Client field is
 * replaced on every upload call.
 */
package com.lanravik.sentinel.module.vehiclelog.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.gson.JsonObject
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.common.CommonStaticClass
import com.lanravik.sentinel.module.vehiclelog.inter.ICallBackAddVehicle
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException
import java.io.File
import java.util.UUID

class VehiclePresenter {

    /**
     * Assigned at the start of each uploadVehicleImage call, so reading it before the first upload
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var s3Client: AmazonS3Client

    fun uploadVehicleImage(callBack: ICallBackS3Response, ctxOBJ: Context, imageFile: File?) {

        // A random UUID gives each upload its own key, such as vehicle_image_<uuid>.JPG, so
        // repeated uploads do not overwrite one another.
        val uniqueName = UUID.randomUUID().toString()

        s3Client =
            AmazonS3Client(
                CognitoCachingCredentialsProvider(
                    ctxOBJ,  // Context
                    "YOUR_IDENTITY_POOL_ID",  // Identity Pool ID
                    Regions.AP_SOUTH_1 // Region
                )
            )

        val transferUtility =
            TransferUtility.builder()
                .context(ctxOBJ)
                .awsConfiguration(AWSMobileClient.getInstance().configuration)
                .s3Client(s3Client)
                .build()

        // Pins the client to AP_SOUTH_1, the same region as the host in the URL reported on
        // completion.
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1))

        // Passed as the bucket argument of upload, so objects land under the vehicles folder of
        // the bucket.
        var path = "example-bucket/vehicles"

        val photo = imageFile

        // Upload the image publicly readable into the bucket folder given by path
        val observer =
            transferUtility.upload(
                path,
                "vehicle_image_$uniqueName.JPG",
                photo,
                CannedAccessControlList.PublicRead
            )

        observer.setTransferListener(
            object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {

                    // Once the upload completes, report the public URL of the uploaded object
                    if (TransferState.COMPLETED == state) {
                        // observer.key is the key given to upload, so the URL ends in
                        // vehicle_image_<uuid>.JPG.
                        val url = "https://s3.ap-south-1.amazonaws.com/example-bucket/vehicles/" + observer.key
                        callBack.onSuccessS3(url)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                override fun onError(id: Int, ex: Exception) {

                    ex.printStackTrace()
                    // The caller gets only a generic localized message, and the exception itself
                    // is only printed.
                    callBack.onErrorS3(ctxOBJ.resources.getString(R.string.something_went_wrong))
                }
            })
    }

    @SuppressLint("CheckResult")
    fun vehicleAdd(
        accessToken: String,
        ctxOBJ: Context,
        callBack: ICallBackAddVehicle,
        jsonRequest: JsonObject,
    ) {

        // The service is built with accessToken, so the request is sent on behalf of that user.
        val baseService =
            RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken)

        val callRequest =
            baseService.vehicleAdd(jsonRequest)

        // The request runs on the io scheduler and results arrive on the main thread, so callbacks
        // can touch the UI; map { it } passes each item through unchanged.
        callRequest.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it }
            .subscribe({ responseData ->
                try {

                    if (responseData.status.isSuccess) {
                        callBack.onSuccess(responseData.status.message)
                    }
                } catch (e: Exception) {
                    // Malformed success responses are ignored
                }

            }) {
                // Expects an HttpException whose body is JSON such as
                // {"status":{"message":"Invalid plate"}}, which yields "Invalid plate".
                try {
                    @Suppress("ThrowableNotThrown")
                    val err = (it as HttpException)
                    // A missing error body throws here, so control falls to the generic catch
                    // below.
                    val string = err.response()?.errorBody()?.string() ?: throw NullPointerException()

                    val jsonObject = JSONObject(string)

                    val messages = jsonObject.getJSONObject("status")

                    val msg = messages.getString("message")

                    callBack.onError(msg)
                } catch (e: Exception) {

                    // A non-HTTP error, a failed cast, or a missing status or message key is
                    // turned into a message by commonCatchBlock.
                    val message = CommonStaticClass().commonCatchBlock(e, ctxOBJ)

                    callBack.onError(message)
                }

            }
    }
}
