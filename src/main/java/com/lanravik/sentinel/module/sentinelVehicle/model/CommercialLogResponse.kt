/*
 * Top-level response that pairs a Status with the Data payload.
 */
package com.lanravik.sentinel.module.sentinelVehicle.model

import com.lanravik.sentinel.module.base.network.Status

class CommercialLogResponse (
    val status: Status,
    val data: Data
)
