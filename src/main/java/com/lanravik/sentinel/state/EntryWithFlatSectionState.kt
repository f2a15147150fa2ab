/*
 * Holds the fields of one visitor entry, from the visitor's identity and photo through vehicle
 * details and purpose to the chosen units and e-commerce provider.
 */
package com.lanravik.sentinel.state

import com.lanravik.network.AuthPref
import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.network.model.Unit

/**
 * visitorId defaults to -1, and vehicleState reads AuthPref.localState each time the default is
 * used; additionalVisitorCount and purpose are vars, so they can change without copy().
 */
data class EntryWithFlatSectionState(
    val visitorId: Long = -1,
    val name: String = "",
    val phoneNumber: String = "",
    val image: String = "",
    val imageUrlForServer: String? = null,
    val time: String = "",
    val address: String = "",
    var additionalVisitorCount: String = "0",
    val vehicleType: Int = 0,
    val vehicleState: String? = AuthPref.localState,
    val vehicleNumber: String = "",
    var purpose: String = "",
    val unitList: List<Unit>? = mutableListOf(),
    val ecomProviderInfo: EcommerceListResponse? = null
)
