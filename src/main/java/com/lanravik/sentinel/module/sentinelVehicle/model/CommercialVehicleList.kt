/*
 * One commercial vehicle log entry, with its times kept as strings and its unit and block nested
 * inside.
 */
package com.lanravik.sentinel.module.sentinelVehicle.model

data class CommercialVehicleList(
    val id: Int,
    val vehicle_number: String,
    val vehicle_image: String,
    val createdAt: String,
    val out_time: String,
    val type: String,
    val category: String,
    val unit: CommercialVehicleUnit
)
