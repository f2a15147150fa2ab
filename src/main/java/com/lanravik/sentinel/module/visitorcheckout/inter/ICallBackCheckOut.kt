/*
 * Callback for the outcome of a checkout request: success, an error message, or a forced logout
 * message.
 */
package com.lanravik.sentinel.module.visitorcheckout.inter

interface ICallBackCheckOut {
    fun onSuccessCheckout()
    fun onErrorCheckout(onError: String)
    fun onForceLogout(message:String)
}
