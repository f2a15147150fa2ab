/*
 * Read-only UI state holding lists of units, parking spaces and vehicle setups, each empty by
 * default.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.model.FindParkingModel
import com.lanravik.network.model.Unit
import com.lanravik.network.model.VehicleSetup

/**
 * Unit here is the imported network model, which shadows kotlin.Unit throughout this file.
 */
data class ResidentInfoDetailsState(
    val unitList: List<Unit> = emptyList(),
    val parkingSpaces: List<FindParkingModel.ParkingSpaces> = emptyList(),
    val vehicleList: List<VehicleSetup> = emptyList()
) : UiState
