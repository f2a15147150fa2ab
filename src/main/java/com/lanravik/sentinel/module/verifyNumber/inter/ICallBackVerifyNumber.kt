/*
 * Callback contract reporting phone number verification success, or failure with a message.
 */
package com.lanravik.sentinel.module.verifyNumber.inter

interface ICallBackVerifyNumber {
    fun onSuccessVerifyNumber()
    fun onFailureVerifyNumber(jsonMessage: String)
}
