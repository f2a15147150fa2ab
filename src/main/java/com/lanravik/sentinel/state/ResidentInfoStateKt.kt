/*
 * Defines display labels for the resident search options, plus a last four digit label.
 */
@file:JvmName("ResidentInfoStateKt")

package com.lanravik.sentinel.state

const val FLAT_NO_TEXT = "Flat No."

const val OWNER_TEXT = "Owner"

const val PARKING_NO_TEXT = "Parking No."

const val VEHICLE_NO_TEXT = "Vehicle No."

const val LAST_FOUR_DIGIT = "Last 4 digit"

/**
 * Lists the four options in this order and is built once, on first access.
 */
val searchByOption by lazy { listOf(FLAT_NO_TEXT, OWNER_TEXT, PARKING_NO_TEXT, VEHICLE_NO_TEXT) }
