package com.lanravik.sentinel.module.otpView

/**
 * Told the code once all of an OtpView's places are filled.
 */
interface OnOtpCompletionListener {

    fun onOtpCompleted(otp: String?)
}
