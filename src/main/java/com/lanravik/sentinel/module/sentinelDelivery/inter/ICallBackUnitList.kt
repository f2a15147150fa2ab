/*
 * Callback for row actions: removing by position or calling a phone number.
 */
package com.lanravik.sentinel.module.sentinelDelivery.inter

interface ICallBackUnitList {
    fun removeUnit(position: Int)
    fun callUnit(phone: String)
}
