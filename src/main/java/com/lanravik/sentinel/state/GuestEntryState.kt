/*
 * Models the guest entry form as a UiState; its defaults describe an empty form with visitorId -1
 * and a hidden submit button.
 */
package com.lanravik.sentinel.state

import android.view.View
import com.lanravik.network.AuthPref

/**
 * The stateInfo default reads AuthPref.localState anew whenever an instance is built without that
 * argument.
 */
data class GuestEntryState(
    val visitorId: Long = -1,
    val name: String = "",
    val phoneNumber: String = "",
    val image: String = "",
    val time: String = "",
    val address: String = "",
    var additionalVisitorCount: String = "0",
    val vehicleType: Int = 0,
    var vehicleNumber: String = "",
    var stateInfo: String = AuthPref.localState,
    var lastFourDigit: Boolean = true,
    var vehicleCheckedStatusYes: Boolean = false,
    var vehicleCheckedStatusNo: Boolean = false,
    var vehicleTypeFlag: Boolean = false,
    val submitBtnVisibility: Int = View.GONE,
    var purpose: String = "",
    // The entry form's selected position, which reset() puts back to the first.
    val selectedIndex: Int = 0
) : UiState
