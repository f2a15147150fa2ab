/*
 * A single parking space entry, reached from UnitData, that carries only its label.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

data class ParkingSpaces(val parking_label:String)
