/*
 * Describes a unit: numeric id and approval status, location strings, Block, lockdown status and
 * UnitOccupancy list.
 */
package com.lanravik.sentinel.module.visitorLog.model

import java.util.ArrayList

data class Search_Unit(
    val id: Int,
    val approval_status: Int,
    val unit_no: String,
    val area: String,
    val floor: String,
    val block: Block,
    val lockdown_status: String,
    val unit_occupancy: ArrayList<UnitOccupancy>
)
