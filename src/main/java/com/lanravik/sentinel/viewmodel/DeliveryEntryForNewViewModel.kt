/*
 * Holds the form state for registering a new delivery visitor and turns it into a filled-in
 * Visitor once the input passes validation. Each UI setter replaces entryState with a modified
 * copy of the immutable state, so observers get a new value on every change. OTP resend and
 * verification call the repository inside viewModelScope and keep resendOtpOnProgress raised until
 * the coroutine finishes. checkAndNavigate validates through getVisitorErrorState and publishes
 * the errors. When the input is valid and a visitor was supplied, it emits moreVisitorEntryEvent
 * or visitorEntryEvent and then navigateEvent, all as one-shot Event wrappers.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.AuthPref
import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.VisitorInformationChangeRepository
import com.lanravik.sentinel.state.EcommerceListState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.ImageCaptureState
import com.lanravik.sentinel.state.NewVisitorEntryState
import com.lanravik.sentinel.state.VerifyOtpState
import com.lanravik.sentinel.state.VisitorEntryNewErrorState
import com.lanravik.sentinel.state.getEcommerceList
import com.lanravik.sentinel.state.geStateList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The visitor passed in supplies the initial phone number, the token for OTP resend and the base
 * object that checkAndNavigate copies; when it is null, no entry event is ever emitted.
 */
class DeliveryEntryForNewViewModel(val visitor: Visitor?, private val repository: VisitorInformationChangeRepository) : RepositoryViewModel(repository) {

    /**
     * additionalVisitorCount starts as "0" so that Integer.parseInt in checkAndNavigate succeeds
     * even if the count is never set; stateInfo starts from AuthPref.localState and feeds
     * buildVehicleInfo.
     */
    val entryState: MutableLiveData<NewVisitorEntryState> =
        MutableLiveData(
            NewVisitorEntryState(
                visitor?.phoneNumber ?: "",
                additionalVisitorCount = "0",
                stateInfo = AuthPref.localState
            )
        )
    val imageCaptureState: MutableLiveData<ImageCaptureState> =
        MutableLiveData(ImageCaptureState())
    val ecommerceListState: MutableLiveData<EcommerceListState> =
        MutableLiveData(EcommerceListState(getEcommerceList()))
    val stateList: MutableLiveData<List<String>> =
        MutableLiveData(geStateList())
    val errorState: MutableLiveData<VisitorEntryNewErrorState> =
        MutableLiveData(VisitorEntryNewErrorState())

    /**
     * Set by verifyOtp from the server result; it becomes false when the response or its status is
     * null.
     */
    var isOtpVerified = false
    val navigateEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val visitorEntryEvent = MutableLiveData<Event<Visitor>>()
    val moreVisitorEntryEvent = MutableLiveData<Event<Visitor>>()
    val verifyOtpEvent = MutableLiveData<Event<VerifyOtpState>>()
    val messageEvent = MutableLiveData<Event<String>>()

    /**
     * Only its first element is read, as selectedCompany in checkAndNavigate, and that field
     * becomes null when the list is empty.
     */
    val ecommerceItems = arrayListOf<EcommerceListResponse>()

    /**
     * The state is captured before launching, so the resend uses the phone number present at click
     * time; nothing happens if entryState has no value.
     */
    fun onClickResendOtp() {
        val state = entryState.value ?: return
        entryState.value = entryState.value?.copy(resendOtpOnProgress = true)
        viewModelScope.launch {
            val message = repository.otpResend(state.phoneNumber, visitor?.token)?.status?.message
            // A missing message still emits an event, carrying an empty string.
            messageEvent.value = Event(message ?: "")
            // Keeps the progress flag up for 600 ms after the message, before the completion
            // handler clears it.
            delay(600)
        }.invokeOnCompletion {
            entryState.value = entryState.value?.copy(resendOtpOnProgress = false)
        }
    }

    /**
     * The count is stored as text, e.g. 3 becomes "3", and parsed back to an Int when the Visitor
     * is built.
     */
    fun setAdditionalVisitorCount(count: Long) {
        entryState.value = entryState.value?.copy(additionalVisitorCount = count.toString())
    }

    // isOtpVerified's setter already has the JVM name setOtpVerified.
    @JvmName("setOtpVerifiedState")
    fun setOtpVerified(isVerified: Boolean) {
        // Changes only the state flag; the isOtpVerified property keeps its own value.
        entryState.value = entryState.value?.copy(otpVerificationStatus = isVerified)
    }

    var pendingSubmit = false

    /**
     * One alpha is applied to the profile, additional-visitor and vehicle sections; the OTP
     * section is left unchanged.
     */
    fun setAlpha(alpha: Float) {
        entryState.value = entryState.value?.copy(
            profileSectionAlpha = alpha,
            additionalVisitorSectionAlpha = alpha,
            vehicleSectionAlpha = alpha
        )
    }

    /**
     * The OTP section is always the opposite of the other three: true opens OTP entry and locks
     * profile, additional-visitor and vehicle; false does the reverse.
     */
    fun setEnabled(enabled: Boolean) {
        entryState.value = entryState.value?.copy(
            otpSectionIsEnable = enabled,
            profileSectionIsEnable = !enabled,
            additionalVisitorSectionIsEnable = !enabled,
            vehicleSectionIsEnable = !enabled
        )
    }

    fun verifyOtp() {
        val state = entryState.value ?: return
        // An empty code only sets the error and skips the network call.
        if (state.smsCode.isEmpty()) {
            errorState.value = errorState.value?.copy(smsCodeError = R.string.invalid_otp_code)
            return
        }

        // Verification reuses the resend progress flag as its busy indicator.
        entryState.value = entryState.value?.copy(resendOtpOnProgress = true)
        viewModelScope.launch {
            // Integer.parseInt requires smsCode to be a decimal integer within Int range; for
            // example "0421" is sent as 421.
            val response = repository.verifyOtp(state.phoneNumber, Integer.parseInt(state.smsCode))
            isOtpVerified = response?.status?.isSuccess ?: false
            verifyOtpEvent.value = Event(
                VerifyOtpState(
                    response?.status?.isSuccess,
                    response?.status?.message
                )
            )
            // The event is emitted first, and the state flag is updated 400 ms later; a null
            // response stores false.
            delay(400)
            entryState.value = entryState.value?.copy(otpVerificationStatus = response?.status?.isSuccess ?: false)
        }.invokeOnCompletion {
            entryState.value = entryState.value?.copy(resendOtpOnProgress = false)
        }
    }

    fun checkAndNavigate() {
        viewModelScope.launch {
            // Loading is shown for 1300 ms before validating, and the state is read after the
            // delay, so edits made during the wait are included.
            loadingEvent.value = Event(true)
            delay(1300)
            val state = entryState.value ?: return@launch
            // The pair's first item is a fresh error state that replaces any earlier errors; its
            // second item says whether to proceed.
            val resultState = getVisitorErrorState(state)
            errorState.value = resultState.first
            loadingEvent.value = Event(false)

            if (resultState.second) {
                // With a null visitor, no entry event and no navigation happen, but
                // isOtpVerifyClicked is still reset below.
                entryState.value?.let { safeState ->
                    visitor?.let {
                        // This path splits the name on spaces: "Ana Maria Silva" gives firstName
                        // "Ana" and lastName "Silva", with middle words dropped, and a single word
                        // gives an empty lastName. Unlike the other path, it does not copy
                        // stateInfo into state.
                        if (safeState.onClickMoreBtn) {
                            val visitor = it.copy(
                                otp = Integer.parseInt(safeState.smsCode),
                                imageUrlLocal = "${safeState.imageUriLocal}",
                                firstName = safeState.name.split(" ").first(),
                                lastName = if (safeState.name.split(" ").size > 1) safeState.name.split(
                                    " "
                                ).last() else "",
                                additionalVisitorCount = Integer.parseInt(safeState.additionalVisitorCount),
                                vehicleType = if (safeState.vehicleCheckedStatusYes) safeState.vehicleType else null,
                                vehicleNumber = if (safeState.vehicleCheckedStatusYes) safeState.vehicleNumber else null,
                                vehicleNumberFormattedForServer = if (safeState.vehicleCheckedStatusYes) buildVehicleInfo(
                                    safeState
                                ) else null,
                                selectedCompany = ecommerceItems.firstOrNull()
                            )
                            moreVisitorEntryEvent.value = Event(visitor)
                        } else {
                            // The whole name goes into firstName. Vehicle fields are filled only
                            // when the Yes box is checked and are null otherwise.
                            val visitor = it.copy(
                                otp = Integer.parseInt(safeState.smsCode),
                                imageUrlLocal = "${safeState.imageUriLocal}",
                                firstName = safeState.name,
                                lastName = "",
                                additionalVisitorCount = Integer.parseInt(safeState.additionalVisitorCount),
                                state = safeState.stateInfo,
                                vehicleNumber = if (safeState.vehicleCheckedStatusYes) safeState.vehicleNumber else null,
                                vehicleType = if (safeState.vehicleCheckedStatusYes) safeState.vehicleType else null,
                                vehicleNumberFormattedForServer = if (safeState.vehicleCheckedStatusYes) buildVehicleInfo(
                                    safeState
                                ) else null,
                                selectedCompany = ecommerceItems.firstOrNull()
                            )
                            visitorEntryEvent.value = Event(visitor)
                        }
                        // Emitted after the entry event, so observers receive the visitor before
                        // the navigation signal.
                        navigateEvent.value = Event(false)
                    }
                }
                // Reset only when validation passed; a failed check leaves the flag as it was.
                entryState.value = entryState.value?.copy(isOtpVerifyClicked = false)
            }
        }
    }

    // Returns the error state for the entered data and whether the entry may proceed.
    private fun getVisitorErrorState(state: NewVisitorEntryState): kotlin.Pair<VisitorEntryNewErrorState, Boolean> {
        // The when stops at the first failing check, so only one error is reported per attempt, in
        // the order listed.
        val errorState = VisitorEntryNewErrorState()
        return if (state.vehicleCheckedStatusYes) {
            when {
                state.smsCode.isEmpty() -> errorState.copy(smsCodeError = R.string.invalid_otp_code) to false
                state.name.isEmpty() -> errorState.copy(visitorNameError = R.string.please_enter_visitor_name_of_new) to false
                state.imageUriLocal == null -> errorState.copy(
                    profileImage = R.string.please_capture_picture_of_new
                ) to false
                // A vehicleType of 0 counts as no type selected.
                state.vehicleType == 0 -> errorState.copy(vehicleTypeError = R.string.please_select_vehicle_type_of_visitor) to false
                state.vehicleNumber.isEmpty() -> errorState.copy(vehicleNumberError = R.string.please_enter_vehicle_number) to false
                // A number that is not empty but shorter than four characters, e.g. "12A", gets
                // its own message.
                state.vehicleNumber.length < 4 -> errorState.copy(vehicleNumberError = R.string.please_enter_complete_vehicle_number) to false
                // The company choice is required only when the "more" button was not used.
                state.selectedEconProvider == null && !state.onClickMoreBtn -> errorState.copy(
                    selectCompanyError = R.string.ecommerce_option_select_error
                ) to false
                else -> {
                    errorState to true
                }
            }
        } else {
            when {
                state.smsCode.isEmpty() -> errorState.copy(smsCodeError = R.string.invalid_otp_code) to false
                state.name.isEmpty() -> errorState.copy(visitorNameError = R.string.please_enter_visitor_name_of_new) to false
                state.imageUriLocal == null -> errorState.copy(
                    profileImage = R.string.please_capture_picture_of_new
                ) to false
                state.selectedEconProvider == null && !state.onClickMoreBtn -> errorState.copy(
                    selectCompanyError = R.string.ecommerce_option_select_error
                ) to false
                // With Yes unchecked, the entry passes only if No is explicitly checked; leaving
                // both unchecked blocks it without setting any field error.
                !state.vehicleCheckedStatusNo ->
                    errorState to false
                else -> errorState to true
            }
        }
    }

    // The name field reports whether it holds text; that marks the name as given.
    fun setHasText(hasText: Boolean) {
        entryState.value = entryState.value?.copy(nameChecked = hasText)
    }

    fun setVehicleCheckedStatusNo(isCheckedNo: Boolean) {
        entryState.value = entryState.value?.copy(vehicleCheckedStatusNo = isCheckedNo)
    }

    /**
     * Both completion flags are true only at exactly 1f; 0.999f leaves them false.
     */
    fun setProgress(progress: Float) {
        entryState.value = entryState.value?.copy(
            progress = progress,
            isProgressCompleted = progress == 1f,
            isProgressDone = progress == 1f
        )
    }

    fun setVehicleType(vehicleType: Int) {
        entryState.value = entryState.value?.copy(vehicleType = vehicleType)
    }

    fun setVehicleCheckedStatusYes(isCheckedYes: Boolean) {
        entryState.value = entryState.value?.copy(vehicleCheckedStatusYes = isCheckedYes)
    }

    /**
     * With lastFourDigit set, the state text and number are joined by four asterisks, e.g. "KA"
     * and "1234" give "KA****1234"; otherwise they are joined directly, giving "KA1234".
     */
    fun buildVehicleInfo(state: NewVisitorEntryState): String {
        return if (state.lastFourDigit)
            "${state.stateInfo}****${state.vehicleNumber}"
        else
            state.stateInfo + state.vehicleNumber
    }
}
