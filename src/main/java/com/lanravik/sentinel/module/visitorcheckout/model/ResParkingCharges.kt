/*
 * Parking charge response: a Status plus ParkingChargesData holding the relieve time, the charges
 * as text, and the duration split into hours and minutes.
 */
package com.lanravik.sentinel.module.visitorcheckout.model

import com.lanravik.sentinel.module.base.network.Status

class ResParkingCharges(
    val status: Status,
    val data: ParkingChargesData
) {
    data class ParkingChargesData(
        val relieveTime: Int,
        val charges: String,
        val totalHours: Int,
        val totalMinutes: Int
    )
}
