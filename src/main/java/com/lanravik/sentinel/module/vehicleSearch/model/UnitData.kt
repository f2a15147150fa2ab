/*
 * Unit details within an occupancy; only the unit's parking spaces are kept.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

data class UnitData(val parking_spaces: ArrayList<ParkingSpaces>)
