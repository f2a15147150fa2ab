/*
 * One page of log entries together with the cursor for the next page.
 */
package com.lanravik.sentinel.module.sentinelVehicle.model

data class CommercialVehicleLog(
    val results: ArrayList<CommercialVehicleList>,
    val cursors: Cursors
)
