/*
 * Sends the guest's verification code to the repository and turns the reply into view-model
 * events. A result without an id produces an error message; otherwise a new GuestVerificationState
 * carries the entered code and the result.
 */
package com.lanravik.sentinel.viewmodel

import com.lanravik.network.model.GuestListModel
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.GuestVerificationState

internal suspend fun GuestVerificationViewModel.verifyGuestCode(verificationCode: String) {
    val response = guest?.id?.let {
        // No call is made when guest or its id is null; toInt throws on a non-numeric code.
        repository.guestOtpVerify(it, verificationCode.toInt())
    }
    // Set to false before the response is inspected, whatever the outcome.
    verifiedEvent.value = (Event(false))
    val responseData = response?.data as GuestListModel.GuestOtpVerificationResponse?
    if (response != null && responseData != null) {
        if (responseData.results?.id == null) {
            errorMessageEvent.value =
                (Event((response.status?.message ?: "")))
        } else {
            verificationStateEvent.value = (
                    Event(
                        GuestVerificationState(
                            verificationState.value?.verificationCode ?: "",
                            responseData.results
                        )
                    )
                    )
        }
        // The entered code is cleared only when both response and data are present.
        verificationState.value = (
                verificationState.value?.copy(verificationCode = "")
                )
    }
}
