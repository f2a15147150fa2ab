/*
 * Holds an occupant's first and last name, country code and phone number, nested in UnitOccupancy.
 */
package com.lanravik.sentinel.module.visitorLog.model

data class User(
    val first_name: String,
    val last_name: String,
    val country_code: String,
    val phone_number: String
)
