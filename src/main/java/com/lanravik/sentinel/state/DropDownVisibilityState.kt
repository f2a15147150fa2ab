/*
 * Pairs the unit, user and parking-space lists each with its own visibility flag; every list
 * starts empty and every flag false.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.FindParkingModel
import com.lanravik.network.model.Unit
import com.lanravik.network.model.User

/**
 * Unit here is the imported network model, which shadows kotlin.Unit in this file.
 */
data class DropDownVisibilityState(
    val unitList: List<Unit> = emptyList(),
    val unitDropDownVisibility: Boolean = false,
    val ownerList: List<User> = emptyList(),
    val ownerDropDownVisibility: Boolean = false,
    val parkingList: List<FindParkingModel.ParkingSpaces> = emptyList(),
    val parkingDropDownVisibility: Boolean = false,
)
