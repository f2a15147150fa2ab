/*
 * Holds the form for logging a delivery by a visitor who is already known, and turns it into a
 * Visitor for the next screen. The entry state starts from the passed visitor, the clock time at
 * creation and the stored local state code. setVehicleType changes it through copies, and picked
 * providers are added to selectedEcommerce from outside. isValidDataAndNavigate reads both and
 * posts one error event, or, when every check passes, sends a Visitor on either the normal or the
 * More navigation event. formatVehicle builds the vehicle number in the form used in that Visitor.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.AuthPref
import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.DeliveryEntryRepository
import com.lanravik.sentinel.state.EcommerceListState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VisitorEntryErrorState
import com.lanravik.sentinel.state.VisitorEntryState
import com.lanravik.sentinel.state.getEcommerceList
import com.lanravik.sentinel.state.geStateList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * visitor may be null. The id then falls back to -1, and the phone number and image fall back to
 * empty strings.
 */
class DeliveryEntryForExistingViewModel(
    val visitor: Visitor?,
    repo: DeliveryEntryRepository
) : RepositoryViewModel(repo) {
    /**
     * Built once when the view model is created, so the time it holds is the moment of creation,
     * not of submission.
     */
    private val _entryState = MutableLiveData(
        VisitorEntryState(
            visitorId = visitor?.id ?: -1,
            name = visitor?.firstName + " " + visitor?.lastName,
            phoneNumber = visitor?.phoneNumber ?: "",
            image = visitor?.imageUrl ?: "",
            time = try {
                val time = Calendar.getInstance().time
                // The time is formatted as a 12-hour clock with an AM/PM marker in the device
                // locale, so 14:05 becomes "02:05 PM" in an English locale.
                SimpleDateFormat(
                    "hh:mm a",
                    Locale.getDefault()
                ).format(time)
            } catch (e: ParseException) {
                // On that exception the time is left as an empty string.
                e.printStackTrace()
                ""
            },
            stateInfo = AuthPref.localState,

        )
    )

    val entryState: LiveData<VisitorEntryState> get() = _entryState

    /**
     * The provider list is read from getEcommerceList once at creation. Nothing in this class
     * updates it afterwards.
     */
    private val _ecommerceState = MutableLiveData(
        EcommerceListState(
            commonEcomProvider = getEcommerceList()
        )
    )

    val ecommerceState: LiveData<EcommerceListState> get() = _ecommerceState

    /**
     * The list of state codes is filled once from geStateList at creation.
     */
    private val _stateList = MutableLiveData<List<String>>(
        geStateList()
    )
    val stateList: LiveData<List<String>> get() = _stateList


    /**
     * Errors, both navigation targets and the loader flag are pushed as Event values. The getters
     * below hand them out as read-only LiveData.
     */
    private val errorEvent = MutableLiveData<Event<VisitorEntryErrorState>?>()

    private val navigateEvent = MutableLiveData<Event<Visitor>?>()

    private val moreNavigateEvent = MutableLiveData<Event<Visitor>?>()


    /**
     * Public and mutable, and also returned by getVisitorList.
     */
    val visitorEvent = MutableLiveData<Event<Visitor>>()

    private val loadingEvent = MutableLiveData<Event<Boolean>>()

    fun getLoadingEvent(): LiveData<Event<Boolean>> {
        return loadingEvent
    }

    fun getErrorEvent(): LiveData<Event<VisitorEntryErrorState>?> {
        return errorEvent
    }

    fun getNavigateEvent(): LiveData<Event<Visitor>?> {
        return navigateEvent
    }

    fun getMoreNavigateEvent(): LiveData<Event<Visitor>?> {
        return moreNavigateEvent
    }

    fun getVisitorList(): LiveData<Event<Visitor>> {
        return visitorEvent
    }

    /**
     * Filled from outside. Validation requires it to be non-empty unless the More button was
     * pressed, and only its first element is put into the Visitor.
     */
    val selectedEcommerce = ArrayList<EcommerceListResponse>()


    /**
     * Runs in viewModelScope on the main thread, which is why the direct .value writes below are
     * allowed. The loader is shown first, then the checks run after a 500 ms pause. At most one
     * error is posted per call, because the branches exclude each other and the first failing
     * check wins.
     */
    fun isValidDataAndNavigate() {
        viewModelScope.launch {
            loadingEvent.postValue(Event(true))
            delay(500)
            // With no entry state, the whole check and navigation are skipped.
            _entryState.value?.let { state ->
                var isValid = true
                // A blank template, so each posted error carries exactly one filled field.
                val errorState = VisitorEntryErrorState()
                // When a vehicle is marked, its type and then its number are checked before
                // anything else. The number must have at least 4 characters, so "123" fails and
                // "1234" passes. Then, as without a vehicle, an ecommerce selection is required.
                if (state.vehicleCheckedStatusYes) {
                    // A vehicle type of 0 means no type has been picked.
                    if (state.vehicleType == 0) {
                        isValid = false
                        errorEvent.value = Event(
                            errorState.copy(
                                vehicleTypeError = R.string.errorSelectVisitorType
                            )
                        )
                    } else if (state.vehicleNumber.isEmpty()) {
                        isValid = false

                        errorEvent.value = Event(
                            errorState.copy(
                                vehicleNumberError = R.string.errorEnterVehicleNumber
                            )
                        )
                    } else if (state.vehicleNumber.length < 4) {
                        isValid = false
                        errorEvent.value = Event(
                            errorState.copy(
                                vehicleNumberError = R.string.errorEnterMinFourDigits
                            )
                        )
                    } else if (selectedEcommerce.isEmpty() && !state.onClickMoreBtn) {
                        isValid = false
                        errorEvent.value = Event(
                            errorState.copy(
                                selectCompanyError = R.string.please_select_ecommerce
                            )
                        )
                    }
                } else {
                    // Without a vehicle, only the provider rule applies.
                    if (selectedEcommerce.isEmpty() && !state.onClickMoreBtn) {
                        isValid = false
                        errorEvent.value = Event(
                            errorState.copy(
                                selectCompanyError = R.string.please_select_ecommerce
                            )
                        )
                    }
                }
                // The loader is hidden whether or not validation passed.
                loadingEvent.value = Event(false)
                if (isValid) {
                    // The entry state is read again after the loader has been hidden.
                    _entryState.value?.let { current ->
                        if (current.onClickMoreBtn) {
                            // The More button sends the same Visitor on its own event. Vehicle
                            // fields stay null unless a vehicle was marked, and the company stays
                            // null when none was picked yet (the provider list picks it).
                            moreNavigateEvent.value = Event(
                                Visitor(
                                    firstName = visitor?.firstName,
                                    lastName = visitor?.lastName,
                                    phoneNumber = visitor?.phoneNumber,
                                    imageUrl = visitor?.imageUrl ?: "",
                                    time = current.time,
                                    additionalVisitorCount = current.additionalVisitorCount.toInt(),
                                    selectedCompany = selectedEcommerce.firstOrNull(),
                                    navigationFlag = visitor?.navigationFlag,
                                    vehicleType = if (current.vehicleCheckedStatusYes) current.vehicleType else null,
                                    vehicleNumber = if (current.vehicleCheckedStatusYes) current.vehicleNumber else null,
                                    vehicleNumberFormattedForServer = if (current.vehicleCheckedStatusYes) formatVehicle(current) else null,
                                    id = current.visitorId
                                )
                            )
                        } else {
                            // Reached only when onClickMoreBtn is false. In that case validation
                            // has already required a non-empty selectedEcommerce, so first() has
                            // an element.
                            navigateEvent.value = Event(
                                Visitor(
                                    firstName = visitor?.firstName,
                                    lastName = visitor?.lastName,
                                    phoneNumber = visitor?.phoneNumber,
                                    imageUrl = visitor?.imageUrl ?: "",
                                    time = current.time,
                                    additionalVisitorCount = current.additionalVisitorCount.toInt(),
                                    selectedCompany = selectedEcommerce.first(),
                                    navigationFlag = visitor?.navigationFlag,
                                    vehicleType = if (current.vehicleCheckedStatusYes) current.vehicleType else null,
                                    vehicleNumber = if (current.vehicleCheckedStatusYes) current.vehicleNumber else null,
                                    vehicleNumberFormattedForServer = if (current.vehicleCheckedStatusYes) formatVehicle(current) else null,
                                    id = current.visitorId
                                )
                            )
                        }
                    }
                    // The More flag is cleared after each successful submission. The next call
                    // then takes the normal path unless the button is pressed again.
                    _entryState.value = _entryState.value?.copy(
                        onClickMoreBtn = false
                    )
                }
            }
        }

    }

    // With lastFourDigit set, "****" is put between the state code and the vehicle number.
    fun formatVehicle(state: VisitorEntryState): String {
        // Example: with stateInfo "KA" and vehicleNumber "1234", the result is "KA****1234" when
        // lastFourDigit is set and "KA1234" when it is not.
        val builder = StringBuilder()

        if (state.lastFourDigit) {
            builder.append(state.stateInfo)
                .append("****")
        } else {
            builder.append(state.stateInfo)
        }

        builder.append(state.vehicleNumber)


        return builder.toString()
    }


    /**
     * Stores the chosen type id. isValidDataAndNavigate treats 0 as unselected.
     */
    fun setVehicleType(id: Int) {
        _entryState.value = _entryState.value?.copy(
            vehicleType = id
        )
    }
}
