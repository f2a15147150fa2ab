/*
 * Carries only the phone number of an occupant in a pending unit.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class UnitOccupancyUser(
    val phone_number: String
)
