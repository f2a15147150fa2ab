/*
 * Uploads a visitor photo file to an S3 bucket through the AWS transfer utility, shows the
 * transfer state in one system notification, and once the transfer reports COMPLETED sends the
 * public image address to the backend through Retrofit. The two upload methods differ only in the
 * backend call that follows: uploadImage ends in visitorImageUpload, keyed by a visitor log id,
 * and uploadImagePending ends in visitorImageUploadPending, keyed by an authorization id. All
 * outcomes, S3 failures included, reach the caller only through the ICallBackS3Response passed in.
 * The s3Client field is replaced on every upload call, so it holds the client of the most recent
 * upload.
 */
package com.lanravik.sentinel.module.visitorLog.presenter

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.lanravik.sentinel.R
import com.lanravik.sentinel.module.base.db.SharedPreferenceHelper
import com.lanravik.sentinel.module.base.network.BaseService
import com.lanravik.sentinel.module.base.network.RetrofitHelper
import com.lanravik.sentinel.module.sentinelDashboard.view.DashboardActivity
import com.lanravik.sentinel.module.visitorLog.inter.ICallBackS3Response
import com.lanravik.sentinel.module.visitorLog.model.VisitorImageUpload
import com.lanravik.sentinel.module.visitorLog.model.VisitorImageUploadPending

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

/**
 * Apart from the last S3 client, the only state is a fixed notification id, so one instance can
 * start several uploads, each with its own transfer listener.
 */
class VisitorUploadImagePresenter {
    /**
     * Assigned at the start of each upload method; the !! uses that follow depend on that
     * assignment just above them.
     */
    private var s3Client: AmazonS3Client? = null

    /**
     * Id shared by every notification this class posts, so each state change of any upload
     * replaces the previous notification instead of adding one; the pending path cancels by the
     * same id.
     */
    val notificationProgress = 3

    /**
     * AWSMobileClient must already hold a configuration, because the transfer utility is built
     * from it. The method returns as soon as the listener is attached; the result arrives later
     * through callBack, from onError or after the backend call.
     */
    fun uploadImage (callBack: ICallBackS3Response, ctxOBJ: Context, file_Image: File, visitor_id: Int, visitor_log_id: String, visitor_type: String) {

        // Milliseconds and a random UUID form the object key, such as
        // visitor_image_<millis>_<uuid>.JPG, so two uploads started in the same millisecond still
        // get distinct keys.
        val timeInMillis = System.currentTimeMillis()
        // Cognito caching credentials for the identity pool in AP_SOUTH_1; the S3 client below
        // signs its requests with them.
        val credentialsProviderCognito = CognitoCachingCredentialsProvider(
                ctxOBJ,
                "YOUR_COGNITO_IDENTITY_POOL_ID", /* Identity Pool ID */
                Regions.AP_SOUTH_1           /* Region for your identity pool */
        )

        s3Client = AmazonS3Client(credentialsProviderCognito)

        // The transfer utility performs the upload with the client just created.
        val transferUtility =
                TransferUtility.builder()
                        .context(ctxOBJ)
                        .awsConfiguration(AWSMobileClient.getInstance().configuration)
                        .s3Client(s3Client)
                        .build()


        // Sets the client to AP_SOUTH_1, the same region as the identity pool.
        s3Client!!.setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        // Uploads the file under the visitors path with a public-read ACL, which lets the plain
        // URL built later serve the image; the returned observer's key is reused for that URL.
        val observer = transferUtility.upload(
                "visitor-bucket/visitors", /* The bucket to upload to */
                "visitor_image_"+timeInMillis+"_"+UUID.randomUUID().toString()+".JPG", /* The key for the uploaded object */
                file_Image, /* The file where the data to upload exists */
                CannedAccessControlList.PublicRead
        )

        // onStateChanged can fire several times for one upload, and each call builds a fresh
        // notification.
        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                val mNotifyManager = ctxOBJ!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notifyIntent = Intent(ctxOBJ, DashboardActivity::class.java)
                val intents = arrayOf(notifyIntent)
                // Tapping the notification opens DashboardActivity.
                val pendingIntent = PendingIntent.getActivities(ctxOBJ, 0, intents, 0)
                val mBuilder = getGeneralNotificationBuilder("Sentinel", "Uploading visitor image...", R.drawable.icon_app_logo, R.drawable.icon_app_logo, false, System.currentTimeMillis())
                mBuilder.setContentIntent(pendingIntent)
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                // Notification posts and the backend call run on a new thread for each state
                // change, so onStateChanged returns at once.
                val mThread = object : Thread() {
                    override fun run() {
                        // Any state other than COMPLETED, such as in progress, waiting or failed,
                        // shows an indeterminate bar and stops here; failures reach the caller
                        // through onError.
                        if (TransferState.COMPLETED != state) {
                            mBuilder.setProgress(0, 0, true)
                            val notification:Notification = mBuilder.build()
                            // Assigning flags replaces those set by the builder; ONLY_ALERT_ONCE
                            // keeps later posts under the same id from alerting again.
                            notification.flags =  Notification.FLAG_ONLY_ALERT_ONCE
                            mNotifyManager.notify(notificationProgress, notification)
                            return
                        }
                        // On COMPLETED the bar steps from 0 to 10 of 10 in eleven posts before the
                        // finished text replaces it.
                        for (i in 0..10) {
                            mBuilder.setProgress(10, i, false)
                            val notification:Notification = mBuilder.build()
                            notification.flags =  Notification.FLAG_ONLY_ALERT_ONCE
                            mNotifyManager.notify(notificationProgress, notification)
                        }
                        mBuilder.setContentText("Upload successfully")
                        // A zero max with indeterminate false removes the progress bar.
                        mBuilder.setProgress(0, 0, false)
                        val notification:Notification = mBuilder.build()
                        notification.flags =  Notification.FLAG_ONLY_ALERT_ONCE
                        mNotifyManager.notify(notificationProgress, notification)

                        // Only COMPLETED reaches this point, so the backend is told of the image
                        // only after the object is in the bucket.
                        if (TransferState.COMPLETED == state) {
                            // Public address is the fixed base followed by the key chosen at
                            // upload.
                            val imageUrl = "https://files.example/visitor-bucket/visitors/"+observer.key
                            // Called from the worker thread; its own schedulers move the request
                            // to the io pool and the callback to the main thread.
                            visitorImageUpload(ctxOBJ, visitor_id,  imageUrl, visitor_log_id, visitor_type, callBack)
                        }
                    }
                }
                mThread.start()
            }

            // Returns a base builder with no content intent or progress; onStateChanged adds both.
            private fun getGeneralNotificationBuilder(title: String, textContent: String, smallIconResId: Int, largeIconResId: Int, autoCancel: Boolean, sendTime: Long): NotificationCompat.Builder {
                val mBuilder = NotificationCompat.Builder(ctxOBJ)
                mBuilder.setSmallIcon(smallIconResId)
                mBuilder.setContentTitle(title)
                mBuilder.setContentText(textContent)
                mBuilder.setWhen(sendTime)
                mBuilder.setAutoCancel(autoCancel)
                return mBuilder
            }

            // Byte counts are not used; the bar is driven only by state changes.
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            // Transfer failures go straight to the caller; a null exception message arrives as the
            // text "null".
            override fun onError(id: Int, ex: Exception) {
                ex.printStackTrace()
                callBack.onErrorS3(ex.message.toString())
            }
        })
    }

    /**
     * Same flow as uploadImage, except that the notification is cancelled once the transfer
     * completes and the backend call carries authorizationId instead of a visitor log id.
     */
    fun uploadImagePending (callBack: ICallBackS3Response, ctxOBJ: Context, file_Image: File, visitor_id: Int, authorizationId: Int, visitor_type: String) {

        val timeInMillis = System.currentTimeMillis()
        val credentialsProviderCognito = CognitoCachingCredentialsProvider(
                ctxOBJ,
                "YOUR_COGNITO_IDENTITY_POOL_ID", /* Identity Pool ID */
                Regions.AP_SOUTH_1           /* Region for your identity pool */
        )

        s3Client = AmazonS3Client(credentialsProviderCognito)

        val transferUtility =
                TransferUtility.builder()
                        .context(ctxOBJ)
                        .awsConfiguration(AWSMobileClient.getInstance().configuration)
                        .s3Client(s3Client)
                        .build()


        s3Client!!.setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        val observer = transferUtility.upload(
                "visitor-bucket/visitors", /* The bucket to upload to */
                "visitor_image_"+timeInMillis+"_"+UUID.randomUUID().toString()+".JPG", /* The key for the uploaded object */
                file_Image, /* The file where the data to upload exists */
                CannedAccessControlList.PublicRead
        )

        observer.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                val mNotifyManager = ctxOBJ!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notifyIntent = Intent(ctxOBJ, DashboardActivity::class.java)
                val intents = arrayOf(notifyIntent)
                val pendingIntent = PendingIntent.getActivities(ctxOBJ, 0, intents, 0)
                val mBuilder = getGeneralNotificationBuilder("Sentinel", "Uploading visitor image...", R.drawable.icon_app_logo, R.drawable.icon_app_logo, false, System.currentTimeMillis())
                mBuilder.setContentIntent(pendingIntent)
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                val mThread = object : Thread() {
                    override fun run() {
                        if (TransferState.COMPLETED != state) {
                            mBuilder.setProgress(0, 0, true)
                            val notification:Notification = mBuilder.build()
                            notification.flags =  Notification.FLAG_ONLY_ALERT_ONCE
                            mNotifyManager.notify(notificationProgress, notification)
                            return
                        }
                        for (i in 0..10) {
                            mBuilder.setProgress(10, i, false)
                            val notification:Notification = mBuilder.build()
                            notification.flags =  Notification.FLAG_ONLY_ALERT_ONCE
                            mNotifyManager.notify(notificationProgress, notification)
                        }
                        mBuilder.setContentText("Upload successfully")
                        mBuilder.setProgress(0, 0, false)
                        val notification:Notification = mBuilder.build()
                        notification.flags =  Notification.FLAG_ONLY_ALERT_ONCE
                        mNotifyManager.notify(notificationProgress, notification)

                        if (TransferState.COMPLETED == state) {
                            // Cancels the notification right after the success text is posted, so
                            // that text may show only briefly.
                            mNotifyManager.cancel(notificationProgress)
                            // Same public address form as the upload path.
                            val imageUrl = "https://files.example/visitor-bucket/visitors/"+observer.key
                            visitorImageUploadPending(ctxOBJ, visitor_id, imageUrl, visitor_type, authorizationId, callBack)
                        }
                    }
                }
                mThread.start()
            }

            private fun getGeneralNotificationBuilder(title: String, textContent: String, smallIconResId: Int, largeIconResId: Int, autoCancel: Boolean, sendTime: Long): NotificationCompat.Builder {
                val mBuilder = NotificationCompat.Builder(ctxOBJ)
                mBuilder.setSmallIcon(smallIconResId)
                mBuilder.setContentTitle(title)
                mBuilder.setContentText(textContent)
                mBuilder.setWhen(sendTime)
                mBuilder.setAutoCancel(autoCancel)
                return mBuilder
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, ex: Exception) {
                ex.printStackTrace()
                callBack.onErrorS3(ex.message.toString())
            }
        })
    }

    /**
     * Posts image_url for visitor_type and reports back through callBack on the main thread; the
     * Disposable is not kept, hence the CheckResult suppression, so this class cannot cancel the
     * request.
     */
    @SuppressLint("CheckResult")
    fun visitorImageUpload(ctxOBJ: Context, visitor_id: Int, image_url: String, visitor_log_id: String, visitor_type: String, callBack: ICallBackS3Response) {
        // Token is read from shared preferences on first use, which is the Retrofit lookup just
        // below, and only once per call.
        val accessToken: String by lazy {
            SharedPreferenceHelper(ctxOBJ)
                .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        }

        val mVisitorImageUpload = VisitorImageUpload(visitor_id, image_url, visitor_log_id)

        // Request runs on the io scheduler and results are delivered on the main thread, so both
        // callback methods run there.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).imageUpdate(visitor_type, mVisitorImageUpload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Passes the response through unchanged; the success handler does not read it.
                it
            }.subscribe({
                // Success reports the image address built after the upload, not data from the
                // server response.
                callBack.onSuccessS3(image_url)
            },{
                // A null error message arrives as the text "null".
                callBack.onErrorS3(it.message.toString())
            })
    }

    /**
     * Mirrors visitorImageUpload for the pending endpoint, keyed by the authorization id instead
     * of a visitor log id.
     */
    @SuppressLint("CheckResult")
    fun visitorImageUploadPending(ctxOBJ: Context, visitor_id: Int, image_url: String, visitor_type: String, authorizationId: Int, callBack: ICallBackS3Response) {
        val accessToken: String by lazy {
            SharedPreferenceHelper(ctxOBJ)
                .getStringValue(SharedPreferenceHelper.ACCESS_TOKEN)
        }

        // The authorization id is sent as text, so 42 becomes "42".
        val mVisitorImageUploadPending = VisitorImageUploadPending(visitor_id, image_url, authorizationId.toString())

        // Same schedulers as visitorImageUpload: io for the request, main thread for both callback
        // methods.
        RetrofitHelper.getRetrofitVisitor(BaseService::class.java, accessToken).imageUpdatePending(visitor_type, mVisitorImageUploadPending)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it
                }.subscribe({
                    callBack.onSuccessS3(image_url)
                },{
                    callBack.onErrorS3(it.message.toString())
                })
    }
}
