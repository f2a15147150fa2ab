/*
 * Holds the screen state for entering a new visitor: phone and SMS code, name, photo from the
 * server or a local Uri, address, count of extra visitors, vehicle details, chosen e-commerce
 * provider and OTP status. Each section starts dimmed at alpha 0.3f, disabled and hidden, so a
 * caller reveals a section by building a new instance. Changes to the val fields go through copy,
 * while the var fields can be changed on an existing instance and still count in equals and
 * hashCode.
 */
package com.lanravik.sentinel.state

import android.net.Uri
import com.lanravik.network.AuthPref
import com.lanravik.network.model.EcommerceListResponse

/**
 * additionalVisitorCount is kept as text starting at "0", so any arithmetic on it must parse it
 * first.
 */
data class NewVisitorEntryState
    /**
     * The stateInfo default reads AuthPref.localState each time an instance is built without it,
     * while copy passes on the earlier value instead of reading it again.
     */
    constructor(
        val phoneNumber: String = "",
        var smsCode: String = "",
        var name: String = "",
        val imageUrlFromServer: String? = null,
        val imageUriLocal: Uri? = null,
        var address: String = "",
        var additionalVisitorCount: String = "0",
        val vehicleType: Int = 0,
        var vehicleNumber: String = "",
        var vehicleCheckedStatusYes: Boolean = false,
        var vehicleCheckedStatusNo: Boolean = false,
        var vehicleTypeFlag: Boolean = false,
        val resendOtpOnProgress: Boolean = false,
        var lastFourDigit: Boolean = true,
        var stateInfo: String = AuthPref.localState,
        val profileSectionAlpha: Float = 0.3f,
        val profileSectionIsEnable: Boolean = false,
        val additionalVisitorSectionAlpha: Float = 0.3f,
        val additionalVisitorSectionIsEnable: Boolean = false,
        val vehicleSectionAlpha: Float = 0.3f,
        val vehicleSectionIsEnable: Boolean = false,
        val cameraSectionTextVisibility: Boolean = false,
        val profileSectionVisibility: Boolean = false,
        val additionalVisitorAndVehicleSectionVisibility: Boolean = false,
        val selectCompanySectionVisibility: Boolean = false,
        val selectedEcomProviderText : String = "",
        val selectedEcomProviderTextVisibility : Boolean = false,
        val selectedEconProvider : EcommerceListResponse? = null,
        val onClickMoreBtn : Boolean = false,
        val otpSectionIsEnable : Boolean = true,
        val otpVerificationStatus: Boolean = false,
        // Step progress that the entry view models record: the details and image steps, each
        // complete at 1f, and whether the OTP verification was asked for.
        val nameChecked: Boolean = false,
        val nameFraction: Float = 0f,
        val addressChecked: Boolean = false,
        val addressFraction: Float = 0f,
        val detailsCompleted: Boolean = false,
        val progress: Float = 0f,
        val hasImageSelected: Boolean = false,
        val imageCompleted: Boolean = false,
        val isProgressCompleted: Boolean = false,
        val isProgressDone: Boolean = false,
        val isOtpVerifyClicked: Boolean = false,
    )
