package com.lanravik.sentinel.viewmodel

/**
 * The guard's last known position during a patrol, as text; both stay null until a fix arrives.
 */
data class LocationData(
    val progress: Int,
    val latitude: String? = null,
    val longitude: String? = null
)
