/*
 * Callback that receives a chosen unit's number, id and phone number.
 */
package com.lanravik.sentinel.module.unit.inter

interface ICallBackUnit {
    fun onClickUnitList(unit_no: String?, unit_id: String, phone_number: String)
}
