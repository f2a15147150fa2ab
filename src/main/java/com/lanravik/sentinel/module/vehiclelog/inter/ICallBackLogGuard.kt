/*
 * Callbacks for a paged vehicle-log load; both success methods receive the Vehicle_Logs list
 * together with its LogGuard_Cursor.
 */
package com.lanravik.sentinel.module.vehiclelog.inter

import com.lanravik.sentinel.module.vehiclelog.model.ResLogGuard

interface ICallBackLogGuard {
    fun onSuccess(vehicle_logs : ArrayList<ResLogGuard.Vehicle_Logs>, cursors : ResLogGuard.LogGuard_Cursor)
    fun onError(error: String)
    fun onEmptyVehicle(empty: String)
    /**
     * Pagination variant of onSuccess that takes the same arguments.
     */
    fun onSuccessOnlyVehiclePagination(vehicle_logs : ArrayList<ResLogGuard.Vehicle_Logs>, cursors : ResLogGuard.LogGuard_Cursor)
}
