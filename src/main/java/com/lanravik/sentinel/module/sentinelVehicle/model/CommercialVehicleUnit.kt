/*
 * Unit number together with its block, nested in each vehicle entry.
 */
package com.lanravik.sentinel.module.sentinelVehicle.model

data class CommercialVehicleUnit(
    val unit_no: String,
    val block: CommercialVehicleBlock
)
