/*
 * Callback contract for reporting a successful visitor checkout by list position.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.inter

interface ICallBackVisitorCheckOut {
    fun onSuccessVisitorCheckout(positionObj: Int)
}
