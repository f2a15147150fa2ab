/*
 * Models a vehicle-log response as a Status plus a data block holding the log list and a paging
 * cursor.
 */
package com.lanravik.sentinel.module.vehiclelog.model

import com.lanravik.sentinel.module.base.network.Status

class ResLogGuard(val status : Status, val data : LogGuard_Data){
    data class LogGuard_Data(val vehicle_logs : ArrayList<Vehicle_Logs>, val cursors : LogGuard_Cursor)
    data class Vehicle_Logs(val id: Int, val property_id: Int, val in_time: String, val vehicle_image: String, val type: String, val vehicle_number: String,
                            val category: String, val captured_by: Int, val block: VehicleLogBlock, val unit : VehicleLogUnit)
    /**
     * ICallBackLogGuard hands this cursor over together with each list of Vehicle_Logs.
     */
    data class LogGuard_Cursor(val hasNext : Boolean,val after : String)
    /**
     * The block and unit types each wrap a single string.
     */
    data class VehicleLogBlock(val block_name: String)
    data class VehicleLogUnit(val unit_no: String)
}
