/*
 * The three public methods differ only in the key prefix and in which callback pair they pass to
 * upload. Each upload call builds its own Cognito credentials provider, S3 client and
 * TransferUtility, starts a private upload of the file and listens for the outcome. A completed
 * transfer reports its key joined to a fixed base address, and an error reports the exception's
 * message. Nothing is kept between calls.
 */
package com.lanravik.sentinel.module.regularVisitor.presenter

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
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackKycBack
import com.lanravik.sentinel.module.regularVisitor.inter.ICallBackKycFront
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response
import java.io.File
import java.util.UUID

/**
 * Uploads a regular visitor's photo and KYC images to the bucket, as VisitorUploadImagePresenter
 * does for visitors, and reports each image's URL (or the failure) to its callback.
 */
class RegularVisitorImageUploadPresenter {

    fun uploadRegularVisitorImage(callBack: ICallBackS3Response, ctxOBJ: Context, file_Image: File) {
        upload(ctxOBJ, file_Image, "regular_visitor_image_", { callBack.onSuccessS3(it) }, { callBack.onErrorS3(it) })
    }

    fun uploadRegularVisitorFrontKYC(callBack: ICallBackKycFront, ctxOBJ: Context, file_Image: File) {
        upload(ctxOBJ, file_Image, "regular_visitor_kyc_front_", { callBack.onSuccessKycFront(it) }, { callBack.onFailureKycFront(it) })
    }

    fun uploadRegularVisitorBackKYC(callBack: ICallBackKycBack, ctxOBJ: Context, file_Image: File) {
        upload(ctxOBJ, file_Image, "regular_visitor_kyc_back_", { callBack.onSuccessKycBack(it) }, { callBack.onFailureKycBack(it) })
    }

    /**
     * Key example: prefix regular_visitor_image_ at millis 1000 gives
     * regular_visitor_image_1000_<uuid>.JPG. The random UUID stops two uploads in the same
     * millisecond from sharing a key.
     */
    private fun upload(ctxOBJ: Context, file_Image: File, prefix: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val credentialsProviderCognito = CognitoCachingCredentialsProvider(
            ctxOBJ,
            "YOUR_COGNITO_IDENTITY_POOL_ID", /* Identity Pool ID */
            Regions.AP_SOUTH_1           /* Region for your identity pool */
        )
        val s3Client = AmazonS3Client(credentialsProviderCognito)
        val transferUtility = TransferUtility.builder()
            .context(ctxOBJ)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(s3Client)
            .build()
        // Sets the client to the same region as the identity pool before the transfer starts.
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        val observer = transferUtility.upload(
            "visitor-bucket/regular-visitors", /* The bucket to upload to */
            prefix + System.currentTimeMillis() + "_" + UUID.randomUUID().toString() + ".JPG",
            file_Image,
            CannedAccessControlList.Private
        )
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // Only COMPLETED reports success; every other state change is ignored.
                if (TransferState.COMPLETED == state) {
                    // observer.key is the key passed to upload above, so the reported address
                    // names the stored object.
                    onSuccess("https://files.example/visitor-bucket/regular-visitors/" + observer.key)
                }
            }

            // Progress is not passed on to callers.
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, ex: Exception) {
                ex.printStackTrace()
                // If the message is null, toString passes the text null to the callback.
                onError(ex.message.toString())
            }
        })
    }
}
