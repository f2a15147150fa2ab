/*
 * Reports the outcome of submitting an existing visitor; every case except onSuccess carries a
 * message string.
 */
package com.lanravik.sentinel.module.visitorLog.inter

interface ICallBackExistingVisitor {

    fun onSuccess()
    fun onFailure(onFailure: String)
    fun onPending(message: String)
    fun onExist(onExist: String)
    fun onLock(onLock: String)
}
