/*
 * Holds one property record as an immutable data class, so equality, hashCode and copy work field
 * by field.
 */
package com.lanravik.sentinel.module.sentinelDashboard.model

data class Property(
    val id: Int,
    val property_name: String,
    val property_address: String,
    val property_type: String,
    val property_admin: Int,
    val city: String,
    val state: String,
    val zip: String,
    val country: String,
    val latitude: String,
    val longitude: String,
    val no_of_blocks: Int,
    val no_of_units: Int,
    val number_of_vehicles: Int,
    val number_of_members: Int
)
