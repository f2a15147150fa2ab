/*
 * Callback contract for reporting a successful guest check-in by list position.
 */
package com.lanravik.sentinel.module.sentinelVisitorList.inter

interface ICallBackGuestCheckIn {
    fun onSuccessCheckin(positionObj: Int)
}
