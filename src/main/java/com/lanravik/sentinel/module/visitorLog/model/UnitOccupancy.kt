/*
 * Pairs a numeric unit_id with the User record occupying that unit.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class UnitOccupancy(
    val unit_id: Int,
    val user: User
)
