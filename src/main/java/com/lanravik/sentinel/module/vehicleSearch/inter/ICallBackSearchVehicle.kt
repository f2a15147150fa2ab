/*
 * Receives the outcome of a vehicle search: a first page or a later page of results with cursors,
 * a failure message, or an empty result.
 */
package com.lanravik.sentinel.module.vehicleSearch.inter

import com.lanravik.sentinel.module.vehicleSearch.model.Cursors
import com.lanravik.sentinel.module.vehicleSearch.model.Vehicle_List

interface ICallBackSearchVehicle {
    fun onSuccessSearch(vehicle_list: ArrayList<Vehicle_List>,cursors: Cursors)
    fun onSuccessSearchPagination(vehicle_list: ArrayList<Vehicle_List>,cursors: Cursors)
    fun onFailureSearch(onFailure: String)
    fun onEmptySearch()
}
