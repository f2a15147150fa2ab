/*
 * One vehicle search result; its owner appears both as owner_id and as a nested Owner.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

data class Vehicle_List (
    val id: Int,
    val company: String,
    val number: String,
    val type: String,
    val model: String,
    val owner_id: Int,
    val owner: Owner
)
