/*
 * Holds a visitor's editable details: an image as both a server URL and a local Uri, contact
 * fields, OTP text, token and an OTP-verified flag.
 */
package com.lanravik.sentinel.state

import android.net.Uri

/**
 * name, address and otp are var and can change in place, while the other fields change only
 * through copy().
 */
data class VisitorInformationChangeState (
    val visitorId: Long? = null,
    val imageUrlFromServer:String? = null,
    val imageUriLocal: Uri? = null,
    var name: String = "",
    val phoneNumber:String = "",
    var address:String = "",
    var otp: String = "",
    val token: String = "",
    val otpVerified: Boolean = false
): UiState
