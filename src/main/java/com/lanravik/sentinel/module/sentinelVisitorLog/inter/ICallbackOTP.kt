/*
 * Callback contract reporting an OTP send outcome: a token and message, or a failure message.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.inter

interface ICallbackOTP {
    fun onSuccessSendOTP(jsonToken: String, jsonMessage: String)
    fun onFailureSendOTP(jsonMessage: String)
}
