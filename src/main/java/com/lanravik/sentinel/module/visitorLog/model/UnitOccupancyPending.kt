/*
 * Wraps the UnitOccupancyUser held by each entry of Unit.unit_occupancy.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class UnitOccupancyPending(
    val user: UnitOccupancyUser
)
