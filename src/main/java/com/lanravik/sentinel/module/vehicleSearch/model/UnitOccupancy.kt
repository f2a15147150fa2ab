/*
 * Links an Owner to one UnitData, through which parking spaces are reached.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

data class UnitOccupancy(val unit: UnitData)
