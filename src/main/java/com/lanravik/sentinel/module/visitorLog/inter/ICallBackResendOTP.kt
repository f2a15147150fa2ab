/*
 * Reports whether an OTP resend succeeded, or gives the error message when it failed.
 */
package com.lanravik.sentinel.module.visitorLog.inter

interface ICallBackResendOTP {

    fun onSuccessResend()
    fun onFailureResend(onError: String)
}
