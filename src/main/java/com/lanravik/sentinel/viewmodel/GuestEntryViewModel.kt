/*
 * Builds a guest-entry form state from an optional Guest, checks the vehicle details when the user
 * submits, and sends one entry request through the repository. The form lives in a single
 * GuestEntryState LiveData. It is seeded once in init and later replaced with copy() calls.
 * Outcomes leave through separate LiveData streams, each wrapped in Event: validation errors, a
 * loading flag that goes true before the request and false after it, and a success flag.
 * Submitting first publishes the validation result and only then launches the network call in
 * viewModelScope.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.Guest
import com.lanravik.network.model.GuestListModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.GuestEntryRepository
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.GuestEntryErrorState
import com.lanravik.sentinel.state.GuestEntryState
import com.lanravik.sentinel.state.geStateList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * guest may be null; every field read from it then falls back to a default.
 */
class GuestEntryViewModel(
    private val guest: Guest?,
    private val repo: GuestEntryRepository
) : RepositoryViewModel(repo) {

    private val _state: MutableLiveData<GuestEntryState>

    val state: LiveData<GuestEntryState> get() = _state
    private val _errorEvents = MutableLiveData<Event<GuestEntryErrorState>>()
    val errorEvents: LiveData<Event<GuestEntryErrorState>> = _errorEvents

    private val _loadingEvents = MutableLiveData<Event<Boolean?>>()
    val loadingEvents: LiveData<Event<Boolean?>> = _loadingEvents

    private val _successEvents = MutableLiveData<Event<Boolean>>()
    val successEvents: LiveData<Event<Boolean>> = _successEvents

    private val _stateList = MutableLiveData<List<String>>(geStateList())
    val stateList: LiveData<List<String>> get() = _stateList

    init {
        // With a null guest, visitorId becomes -1 and name becomes the text "null null", because
        // string templates print null references.
        val initialState = GuestEntryState(
            visitorId = guest?.id ?: -1,
            name = "${guest?.visitor?.firstName} ${guest?.visitor?.lastName}",
            phoneNumber = guest?.visitor?.phoneNumber ?: "",
            image = guest?.visitor?.imageUrl ?: "",
            time = try {
                // Formats the current wall-clock time with a 12-hour pattern, so 14:05 becomes
                // "02:05" followed by the locale's PM marker.
                SimpleDateFormat(
                    "hh:mm a",
                    Locale.getDefault()
                ).format(Calendar.getInstance().time)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            } ?: "",
            address = guest?.visitor?.address ?: ""
        )
        // _state has no initializer, so it must be assigned here, after initialState is fully
        // built.
        _state = MutableLiveData<GuestEntryState>(initialState)
    }

    fun setVehicleType(vehicleType: Int) {
        // If state holds null, copy is skipped and null is written back.
        _state.value = state.value?.copy(vehicleType = vehicleType)
    }

    fun onClickSubmit() {
        // Does nothing, not even an error event, when there is no state.
        val currentState = _state.value ?: return
        // Vehicle checks run only when vehicleCheckedStatusYes is true. vehicleType 0 is checked
        // before an empty vehicleNumber, so only the first failing field carries an error.
        val (newErrorState, hasNoError) = when {
            !currentState.vehicleCheckedStatusYes -> GuestEntryErrorState() to true
            currentState.vehicleType == 0 -> GuestEntryErrorState(vehicleTypeError = R.string.errorGuestEmailOrPhoneType) to false
            currentState.vehicleNumber.isEmpty() -> GuestEntryErrorState(vehicleNumberError = R.string.errorGuestVisitorCount) to false
            else -> GuestEntryErrorState() to true
        }

        // Also published when validation passes, with an empty GuestEntryErrorState, so earlier
        // field errors are replaced.
        _errorEvents.value = Event(newErrorState)

        if (hasNoError) {
            _loadingEvents.value = (Event(true))
            viewModelScope.launch {
                // Reads _state again rather than using currentState, so the request reflects the
                // state at this point. The let yields the repository response, or null when the
                // state is null.
                val response = _state.value?.let {
                    val request = if (it.vehicleCheckedStatusYes) {
                        // Only vehicle types "2" and "4" are sent; any other type goes as an empty string.
                        when (it.vehicleType.toString()) {
                            "2" -> GuestListModel.GuestEntryRequest(
                                id = it.visitorId,
                                vehicleType = "2",
                                vehicleNo = it.vehicleNumber,
                                purpose = it.purpose,
                                additionalVisitorNo = it.additionalVisitorCount.toInt()
                            )

                            "4" -> GuestListModel.GuestEntryRequest(
                                id = it.visitorId,
                                vehicleType = "4",
                                vehicleNo = it.vehicleNumber,
                                purpose = it.purpose,
                                additionalVisitorNo = it.additionalVisitorCount.toInt()
                            )

                            else -> GuestListModel.GuestEntryRequest(
                                id = it.visitorId,
                                vehicleType = "",
                                vehicleNo = it.vehicleNumber,
                                purpose = it.purpose,
                                additionalVisitorNo = it.additionalVisitorCount.toInt()
                            )
                        }
                    } else {
                        // When no vehicle is declared, vehicle type and number are sent as null
                        // rather than empty strings.
                        GuestListModel.GuestEntryRequest(
                            id = it.visitorId,
                            vehicleType = null,
                            vehicleNo = null,
                            purpose = it.purpose,
                            additionalVisitorNo = it.additionalVisitorCount.toInt()
                        )
                    }
                    repo.guestEntry(request)
                }
                // Only a response whose status reports success raises the success event; a failed
                // or null response emits nothing here.
                if (response?.status?.isSuccess == true)
                    _successEvents.value = (Event(true))
                // Runs after the success check on every path the coroutine completes, so loading
                // turns off after success is signalled.
                _loadingEvents.value = (Event(false))
            }
        }
    }

    /**
     * Only selectedIndex is returned to 0; every other field keeps its value.
     */
    fun reset() {
        _state.value = state.value?.copy(
            selectedIndex = 0,
        )
    }
}
