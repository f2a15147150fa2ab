/*
 * Callback contract through which a visitor edit reports success or an error message.
 */
package com.lanravik.sentinel.module.sentinelVisitorLog.inter

interface ICallBackVisitorEdit {
    fun onSuccessVisitorEdit()
    fun onErrorVisitorEdit(jsonMessage: String)
}
