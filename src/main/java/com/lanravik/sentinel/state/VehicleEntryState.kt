package com.lanravik.sentinel.state

import android.net.Uri
import android.view.View.VISIBLE
import com.lanravik.network.AuthPref
import com.lanravik.network.model.CompanyList

/**
 * Manages the state for the Vehicle Entry screen.
 *
 * This state class holds information about the vehicle, selected cab provider,
 * and UI visibility settings related to the vehicle entry process.
 *
 * @property imageUrlFromServer The URL of the vehicle image fetched from the server (if available).
 * @property imageUriLocal URI of the image captured on the device (if any).
 * @property vehicleNumber The vehicle number (like number plate).
 * @property vehicleTypeFlag Flag related to the entered vehicle number.
 * @property lastFourDigit Flag indicating if only the last 4 digits of the vehicle number are used.
 * @property stateInfo State info of the vehicle, defaulting to the locally stored state.
 * @property vehicleType Type of vehicle selected.
 * @property selectedCabProviderText Text representation of the selected cab provider.
 * @property selectedCabProviderTextVisibility Boolean to denote whether `selectedCabProviderText`
 * should be visible or not.
 * @property selectedCabProvider The selected company object.
 * @property onClickMoreBtn Whether the "show more" button was clicked.
 * @property vehicleNumberSectionVisibility Visibility flag (GONE/VISIBLE) for vehicle number input section.
 * @property cameraSectionVisibility Visibility flag for camera-related UI elements.
 * @property selectCompanySectionVisibility Visibility flag for the cab provider selection section.
 * @constructor Creates an instance of [VehicleEntryState].
 */
data class VehicleEntryState(
    // Vehicle image fetched from the server
    val imageUrlFromServer: String? = null,

    // Image URI captured locally by the user
    val imageUriLocal: Uri? = null,

    // Vehicle registration number entered by the user
    var vehicleNumber: String = "",

    var vehicleTypeFlag: Boolean = false,

    // Flag indicating if only the last 4 digits of the vehicle number are used
    var lastFourDigit: Boolean = true,

    // State the vehicle belongs to; defaults to the locally stored state
    var stateInfo: String = AuthPref.localState,

    // Type of vehicle selected
    val vehicleType: Int = 4,

    val selectedCabProviderText: String = "",

    val selectedCabProviderTextVisibility: Boolean = false,

    // Selected cab provider
    val selectedCabProvider: CompanyList? = null,

    // Flag to track if the "show more" button was clicked
    val onClickMoreBtn: Boolean = false,

    // Visibility flag for the vehicle number input section
    val vehicleNumberSectionVisibility: Int = VISIBLE,

    // Visibility flag for the camera section (used for vehicle image capture)
    val cameraSectionVisibility: Int = VISIBLE,

    // Visibility flag for the company selection section
    val selectCompanySectionVisibility: Int = VISIBLE,

    // Tab of the entry form the user is on
    val selectedTab: Int = 0,

    // Set while an entry is being validated
    val isProcessing: Boolean = false,
)
