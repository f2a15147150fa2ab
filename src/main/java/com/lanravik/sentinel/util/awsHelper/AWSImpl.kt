/*
 * Uploads a local file to S3 and reports on it through a callback. Each upload first blocks until
 * AWSMobileClient initialisation calls back. It then builds a TransferUtility from that client's
 * configuration, with an S3 client backed by the Cognito credentials provider held in
 * CognitoCredentials. Last, it starts the upload and hands its events to UploadTransferListener.
 */
package com.lanravik.sentinel.util.awsHelper

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import aws.CognitoCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import java.util.concurrent.CountDownLatch

class AWSImpl(private val context: Context) :
    ImageUploader {

    private fun initializeAWSConfiguration() {
        // Both callbacks release the latch, so the await returns whether initialisation succeeds
        // or fails.
        val ready = CountDownLatch(1)
        AWSMobileClient
            .getInstance()
            .initialize(context, object : Callback<UserStateDetails> {
                override fun onResult(result: UserStateDetails?) { ready.countDown() }
                override fun onError(e: Exception?) { ready.countDown() }
            })
        // Blocks the calling thread with no timeout until one of the callbacks fires.
        ready.await()
    }


    override fun upload(
        uri: Uri,
        folder: String,
        callback: (UploadState) -> Unit,
    ) {
        // This runs on every upload, so each call waits on initialisation again before reading the
        // configuration.
        initializeAWSConfiguration()

        val builder = TransferUtility.builder()
            .context(context.applicationContext)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)

        // The Cognito credentials provider is created once and shared afterwards
        if (CognitoCredentials.credentialsProvider == null) {
            CognitoCredentials.credentialsProvider =
                CognitoCachingCredentialsProvider(context, AWSMobileClient.getInstance().configuration)
        }

        val transferUtility = builder
            .s3Client(AmazonS3Client(CognitoCredentials.credentialsProvider))
            .build()

        val uploadObserver =
            transferUtility
                .upload(folder + "/" + (uri.lastPathSegment), uri.toFile(),
                    CannedAccessControlList.Private
                )

        uploadObserver.setTransferListener(UploadTransferListener(callback))
    }
}
