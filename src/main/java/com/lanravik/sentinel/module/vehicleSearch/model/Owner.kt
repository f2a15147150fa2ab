/*
 * Vehicle owner record; its unit occupancies lead through units to parking space labels.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

class Owner(
    val id: Int,
    val phone_number: String,
    val first_name: String,
    val last_name: String,
    val image: String,
    val unit_occupancies: ArrayList<UnitOccupancy>
)
