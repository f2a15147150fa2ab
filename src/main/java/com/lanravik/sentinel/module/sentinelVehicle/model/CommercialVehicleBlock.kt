/*
 * Holds the block name nested inside each commercial vehicle unit.
 */
package com.lanravik.sentinel.module.sentinelVehicle.model

data class CommercialVehicleBlock(
    val block_name: String
)
