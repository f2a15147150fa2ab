/*
 * Listener handed the ResLogGuard.Vehicle_Logs entry picked from a vehicle list.
 */
package com.lanravik.sentinel.module.vehiclelog.inter

import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard

interface ICallBackVehicleListClick {
    fun vehicleListonClick(vehicleDATA: ResLogGuard.Vehicle_Logs)
}
