/*
 * Receives the outcome of an S3 operation as a string, on success or on error.
 */
package com.lanravik.sentinel.module.visitorLog.inter

interface ICallBackS3Response {

    fun onSuccessS3(onSuccess: String)
    fun onErrorS3(onError: String)
}
