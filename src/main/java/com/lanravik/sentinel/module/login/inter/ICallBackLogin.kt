/*
 * Receives a login's outcome: an access token, or an error message.
 */
package com.lanravik.sentinel.module.login.inter

interface ICallBackLogin {
    fun loginSuccess(accessToken: String)
    fun loginError(errorMessage:String)
}
