/*
 * Turns TransferUtility events into UploadState values for the caller's callback. FAILED,
 * WAITING_FOR_NETWORK and CANCELED become Error states with fixed messages. Every other state
 * becomes NewState, and byte counts become whole-percent Progress. Each event is logged after the
 * callback runs.
 */
package com.lanravik.sentinel.util.awsHelper

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import timber.log.Timber

class UploadTransferListener(val callback: (UploadState) -> Unit) :
    TransferListener {
    override fun onStateChanged(id: Int, state: TransferState) {
        when (state) {
            TransferState.FAILED -> {
                callback(UploadState.Error(Exception("An error has occurred while uploading the file to the server !!")))
            }
            TransferState.WAITING_FOR_NETWORK -> {
                callback(UploadState.Error(Exception("Please Check Your Internet Connection !!")))
            }
            TransferState.CANCELED -> {
                callback(UploadState.Error(Exception("You've canceled the current upload season !!")))
            }
            else -> callback(UploadState.NewState(isSuccess = state == TransferState.COMPLETED))
        }
        Timber.d(state.name)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Division is in float, so 512 of 2048 bytes gives 0.25 * 100 = 25. A bytesTotal of 0
        // gives NaN or infinity, which toInt turns into 0 or Int.MAX_VALUE.
        var uploadProgress = ((bytesCurrent.toFloat() / bytesTotal) * 100).toInt()
        callback(UploadState.Progress(uploadProgress))
        Timber.d(uploadProgress.toString())
    }

    /**
     * Unlike onStateChanged, this passes the SDK's own exception through unchanged.
     */
    override fun onError(id: Int, ex: Exception) {
        ex.printStackTrace()
        callback(UploadState.Error(ex))
        Timber.e(ex)
    }
}
