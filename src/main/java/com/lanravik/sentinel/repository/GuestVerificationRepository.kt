/*
 * Checks a guest's OTP through the request object, wrapping the reply with handleResult.
 */
package com.lanravik.sentinel.repository

import com.lanravik.network.model.GuestListModel
import com.lanravik.sentinel.domain.GuestOtpVerificationRequest

class GuestVerificationRepository(private val request: GuestOtpVerificationRequest) : BaseRepository() {
    /**
     * Packs id and mGuestOtp into the request body here, so callers pass bare values.
     */
    suspend fun guestOtpVerify(id : Long, mGuestOtp: Int) = handleResult(request.guestOtpVerify(
        GuestListModel.OtpVerificationRequest(id, mGuestOtp)
    ))
}
