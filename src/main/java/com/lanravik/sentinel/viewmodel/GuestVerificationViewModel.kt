package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.Guest
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.GuestVerificationRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.GuestVerificationErrorState
import com.lanravik.sentinel.state.GuestVerificationState
import kotlinx.coroutines.launch

/**
 * Verifies a pre-approved guest's OTP. The code is typed into verificationState through the
 * binding; the call itself is verifyGuestCode.
 */
class GuestVerificationViewModel(
    val guest: Guest?,
    val repository: GuestVerificationRepository
) : RepositoryViewModel(repository) {

    @JvmField
    val verificationState = MutableLiveData(GuestVerificationState(guestData = guest))

    val verificationStateEvent = MutableLiveData<Event<GuestVerificationState>>()

    private val error = MutableLiveData(GuestVerificationErrorState())
    val errorState: LiveData<GuestVerificationErrorState> get() = error

    val errorMessageEvent = MutableLiveData<Event<String>>()

    /**
     * true while the verification call runs, false once it has returned.
     */
    val verifiedEvent = MutableLiveData<Event<Boolean>>()

    fun validateCode() {
        val code = verificationState.value?.verificationCode.orEmpty()
        // The OTP view takes digits only, so a non-empty code parses as a number.
        if (code.isEmpty()) {
            error.value = GuestVerificationErrorState(emptyVerificationError = R.string.otp_required)
            return
        }
        error.value = GuestVerificationErrorState()
        viewModelScope.launch {
            verifiedEvent.value = Event(true)
            verifyGuestCode(code)
        }
    }
}
