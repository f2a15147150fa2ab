/*
 * Models what an upload reports: percent progress, a finished flag, or an exception.
 */
package com.lanravik.sentinel.util.awsHelper

sealed class UploadState {
    data class Progress(val progress: Int) : UploadState()
    data class NewState(val isSuccess: Boolean) : UploadState()
    data class Error(val exception: Exception) : UploadState()
}
