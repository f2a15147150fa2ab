/*
 * Search payload holding the vehicle entries together with their Cursors paging state.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

data class Search_Data (
    val vehicle_list: ArrayList<Vehicle_List>,
    val cursors: Cursors
)
