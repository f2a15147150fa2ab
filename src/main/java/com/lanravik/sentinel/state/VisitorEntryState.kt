package com.lanravik.sentinel.state

import androidx.compose.runtime.Immutable
import com.lanravik.network.AuthPref
import com.lanravik.network.model.EcommerceListResponse

/**
 * The stateInfo default is read from AuthPref whenever the constructor runs without it;
 * copy() keeps the current value rather than reading it again.
 */
@Immutable
data class VisitorEntryState(
val visitorId: Long = -1,
val name: String = "",
val phoneNumber: String = "",
val image: String = "",
val time: String = "",
val address: String = "",
var additionalVisitorCount: String = "0",
var vehicleType: Int = 0,
var vehicleNumber: String = "",
var stateInfo: String = AuthPref.localState,
var lastFourDigit: Boolean = true,
var vehicleCheckedStatusYes: Boolean = false,
var vehicleCheckedStatusNo: Boolean = false,
var vehicleTypeFlag: Boolean = false,
val selectedEcomProviderText: String = "",
val selectedEcomProviderTextVisibility:Boolean = false,
val selectedEconProvider:EcommerceListResponse?=null,
val onClickMoreBtn :Boolean = false
)
