/*
 * Callback for a parking charge lookup: success delivers the parsed charge data, failure an error
 * message.
 */
package com.lanravik.sentinel.module.visitorcheckout.inter

import com.lanravik.sentinel.module.visitorcheckout.model.ResParkingCharges

interface ICallBackVisitorParking {
    fun onSuccessvisitorParking(data:ResParkingCharges.ParkingChargesData)
    fun onErrorvisitorParking(message:String)
}
