/*
 * Top-level vehicle search reply pairing a network Status with the Search_Data payload.
 */
package com.lanravik.sentinel.module.vehicleSearch.model

import com.lanravik.sentinel.module.base.network.Status

data class SearchVehicleResponse(val status: Status, val data: Search_Data)
