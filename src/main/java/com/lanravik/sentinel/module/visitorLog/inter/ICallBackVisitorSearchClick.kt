/*
 * Passes the chosen unit's number and id, along with a phone number, back to the listener.
 */
package com.lanravik.sentinel.module.visitorLog.inter

interface ICallBackVisitorSearchClick {

    fun onclickUnit(unit_no: String, unit_id: Int,phone_no:String)
}
