/*
 * Callbacks through which a commercial vehicle-log fetch reports its outcome: a first page, a
 * further page, a logout, an error or an empty result.
 */
package com.lanravik.sentinel.module.sentinelVehicle.inter

import com.lanravik.sentinel.module.sentinelVehicle.model.CommercialVehicleList
import com.lanravik.sentinel.module.sentinelVehicle.model.Cursors

interface ICallBackVehicleLogCommercial {
    fun onSuccessVehicleLogCommercial(
        vehicleLogData: ArrayList<CommercialVehicleList>,
        curser: Cursors
    )
    /**
     * Takes the same list-and-cursor pair as onSuccessVehicleLogCommercial, but is a separate
     * entry point for later pages.
     */
    fun onSuccessVehicleLogCommercialPagination(vehicleLogData: ArrayList<CommercialVehicleList>,
                                                curser: Cursors)
    fun onLogout(message: String)

    fun onErrorVehicleLogCommercial(error: String)
    fun onEmptyVehicleLogCommercial(msg: String)
}
