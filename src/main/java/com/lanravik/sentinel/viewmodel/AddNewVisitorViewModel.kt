/*
 * Holds the form for entering a visitor, checks the visitor's phone with a one-time code, and
 * turns a finished form into a Visitor event. Each setter replaces entryState with a changed copy,
 * so observers see every edit. errorState holds the latest validation result. verifyOtp and
 * onClickResendOtp call the repository in viewModelScope and keep resendOtpOnProgress true until
 * their coroutine ends. submitVisitor validates the form, emits visitorEvent built from the
 * supplied visitor, then clears the vehicle fields.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.sentinel.state.validate
import com.lanravik.network.AuthPref
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.VisitorInformationChangeRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.NewVisitorEntryState
import com.lanravik.sentinel.state.VerifyOtpState
import com.lanravik.sentinel.state.VisitorEntryNewErrorState
import com.lanravik.sentinel.state.geStateList
import com.lanravik.sentinel.util.deleteFileFromUri
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddNewVisitorViewModel(
    private val visitor: Visitor?,
    private val repo: VisitorInformationChangeRepository
): RepositoryViewModel(repo) {
    /**
     * The phone number is empty when no visitor is given, and smsCode starts as "0" rather than
     * empty.
     */
    val entryState: MutableLiveData<NewVisitorEntryState> = MutableLiveData(
        NewVisitorEntryState(
            phoneNumber = visitor?.phoneNumber?:"",
            smsCode = "0",
            stateInfo = AuthPref.localState
        )
    )
    val errorState = MutableLiveData(VisitorEntryNewErrorState())

    val visitorEvent = MutableLiveData<Event<Visitor>>()
    val otpEvent = MutableLiveData<Event<VerifyOtpState>>()

    val stateList = MutableLiveData(geStateList())

    val messageEvent = MutableLiveData<Event<String>>()

    /**
     * Set after each verifyOtp response; a null response or status leaves it false.
     */
    var otpVerified = false

    var submitPending = false

    fun setCount(count: Long) {
        // The count is kept as text, and submitVisitor turns it back into a number with toInt.
        entryState.value = entryState.value?.copy(additionalVisitorCount = count.toString())
    }

    fun updateAlpha(alpha: Float) {
        entryState.value = entryState.value?.copy(
            profileSectionAlpha = alpha,
            additionalVisitorSectionAlpha = alpha,
            vehicleSectionAlpha = alpha
        )
    }

    fun setVerifyEnabled(enabled: Boolean) {
        // Turning the code section on turns the profile, additional visitor and vehicle sections
        // off, and the reverse.
        entryState.value = entryState.value?.copy(
            otpSectionIsEnable = enabled,
            profileSectionIsEnable = !enabled,
            additionalVisitorSectionIsEnable = !enabled,
            vehicleSectionIsEnable = !enabled
        )
    }

    fun refreshForm() {
        // Setting the same value again still makes LiveData notify its observers, which redraws
        // the form without changing it.
        entryState.value = entryState.value
    }

    fun onVehicleNoClicked() {
        // The "no" choice is stored before submitting, so the vehicle number is built as "N.A.".
        entryState.value = entryState.value?.copy(vehicleCheckedStatusYes = false, vehicleCheckedStatusNo = true)
        submitVisitor()
    }

    override fun onCleared() {
        entryState.value?.let {
            if(it.imageUriLocal != null) {
                // Before the ViewModel is cleared, any local image URI still held in the form is
                // passed to deleteFileFromUri.
                deleteFileFromUri(it.imageUriLocal)
            }
        }
        super.onCleared()
    }

    fun setVehicleNumber(vehicleNumber: String) {
        entryState.value = entryState.value?.copy(vehicleNumber = vehicleNumber)
    }

    fun setVehicleType(vehicleType: Int) {
        entryState.value = entryState.value?.copy(vehicleType = vehicleType)
    }

    fun setFraction(fraction: Float) {
        // Only a fraction of exactly 1f marks name, address and details as done; 0.99f stores the
        // fraction but leaves all three unchecked.
        entryState.value = entryState.value?.copy(
            nameChecked = fraction == 1f,
            nameFraction = fraction,
            addressChecked = fraction == 1f,
            addressFraction = fraction,
            detailsCompleted = fraction == 1f
        )
    }

    fun setProgress(progress: Float) {
        // As with setFraction, the image counts as selected and completed only at exactly 1f.
        entryState.value = entryState.value?.copy(
            progress = progress,
            hasImageSelected = progress == 1f,
            imageCompleted = progress == 1f
        )
    }

    fun setVehicleCheckedStatus(vehicleStatus: Boolean) {
        // Only the "yes" flag changes here; the "no" flag keeps its old value.
        entryState.value = entryState.value?.copy(
            vehicleCheckedStatusYes = vehicleStatus
        )
    }

    fun setSmsCode(otp: Long) {
        entryState.value = entryState.value?.copy(
            smsCode = otp.toString()
        )
    }

    fun verifyOtp() {
        entryState.value?.let { state ->
            if(state.smsCode.isEmpty()) {
                errorState.value = errorState.value?.copy(
                    smsCodeError = R.string.otp_error
                )
            } else {
                entryState.value = entryState.value?.copy(
                    resendOtpOnProgress = true
                )
                // The phone and code sent come from the state captured before launch, not from
                // later edits.
                viewModelScope.launch {
                    val response = repo.verifyOtp(
                        state.phoneNumber,
                        state.smsCode.toInt()
                    )
                    otpVerified = response?.status?.isSuccess == true
                    otpEvent.value = Event(
                        VerifyOtpState(
                            response?.status?.isSuccess,
                            response?.status?.message
                        )
                    )
                    // otpEvent is sent first, and otpVerificationStatus changes 400 ms later.
                    delay(400)
                    val verified = response?.status?.isSuccess == true
                    entryState.value = entryState.value?.copy(
                        otpVerificationStatus = verified
                    )
                }.invokeOnCompletion {
                    entryState.value = entryState.value?.copy(
                        resendOtpOnProgress = false
                    )
                }
            }
        }
    }

    fun onClickResendOtp() {
        entryState.value?.let { state ->
            entryState.value = entryState.value?.copy(
                resendOtpOnProgress = true
            )
            viewModelScope.launch {
                val response = repo.otpResend(
                    mobileNumber = state.phoneNumber,
                    type = visitor?.token
                )
                // A missing message is sent as an empty string.
                val message = response?.status?.message ?: ""
                messageEvent.value = Event(message)
                // Keeps the progress flag up for 600 ms after the message is sent.
                delay(600)
            }.invokeOnCompletion {
                entryState.value = entryState.value?.copy(
                    resendOtpOnProgress = false
                )
            }
        }
    }

    fun submitVisitor() {
        entryState.value?.let {
            // Validates the entry: first holds the error state, second whether the entry is valid
            val errorStateResponse = it.validate()
            errorState.value = errorStateResponse.first
            if(errorStateResponse.second) {
                // With no visitor, no event is emitted, but the vehicle fields below are still
                // reset.
                visitor?.let { visitor ->
                    val authorizedById = it.smsCode.toInt()
                    // A null image URI becomes the text "null".
                    val mData = it.imageUriLocal.toString()
                    val name = it.name
                    val address = it.address
                    val countryInfo = it.stateInfo
                    val vehicleType = it.vehicleType
                    // For stateInfo "AB" and vehicleNumber "1234": with lastFourDigit set this
                    // gives "AB****1234", without it "AB1234". When the vehicle answer is not
                    // "yes", it gives "N.A.".
                    val vehicleNumber = if(it.vehicleCheckedStatusYes) {
                        if(it.lastFourDigit) "${it.stateInfo}****${it.vehicleNumber}"
                        else "${it.stateInfo}${it.vehicleNumber}"
                    } else "N.A."
                    val initialVisitor = visitor.copy(
                        firstName = name,
                        userImageUrl = "",
                        imageUrl = mData,
                        address = address,
                        additionalVisitorCount = it.additionalVisitorCount.toInt(),
                        vehicleType = vehicleType,
                        vehicleNumber = vehicleNumber,
                        state = countryInfo,
                        otp = authorizedById
                    )
                    visitorEvent.value = Event(initialVisitor)
                }
                // After a valid submit, the vehicle answer is cleared, so the next entry starts
                // with no vehicle data.
                entryState.value = entryState.value?.copy(
                    vehicleNumber = "",
                    vehicleCheckedStatusYes = false,
                    lastFourDigit = false
                )
            }
        }
    }
}
