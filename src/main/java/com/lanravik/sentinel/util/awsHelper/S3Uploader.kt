package com.lanravik.sentinel.util.awsHelper

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.net.toFile
import com.lanravik.network.BackendConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Puts the file at folder/lastPathSegment under the file address from BackendConfig, the same key
 * AWSImpl gives it in S3 (AWSImpl needs the AWS SDK, which this build does not have). The result
 * reaches the callback on the main thread, as UploadTransferListener's does.
 */
class S3Uploader(context: Context) : ImageUploader {

    override fun upload(uri: Uri, str: String, resultCallback: (UploadState) -> Unit) {
        val url = BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/sample-bucket/$str/") + uri.lastPathSegment
        val request = Request.Builder().url(url).put(uri.toFile().asRequestBody()).build()
        val main = Handler(Looper.getMainLooper())
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { resultCallback(UploadState.Error(e)) }
            }

            // A refused put is a failed transfer, reported as UploadTransferListener reports FAILED;
            // NewState(false) would read as a transfer still under way.
            override fun onResponse(call: Call, response: Response) {
                val isSuccess = response.use { it.isSuccessful }
                main.post {
                    resultCallback(if (isSuccess) UploadState.NewState(isSuccess = true)
                    else UploadState.Error(Exception("An error has occurred while uploading the file to the server !!")))
                }
            }
        })
    }
}
