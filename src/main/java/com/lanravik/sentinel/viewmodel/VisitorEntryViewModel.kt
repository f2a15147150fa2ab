/*
 * Drives the visitor entry form. The constructor fills a VisitorEntryState from the visitor, the
 * current time and the stored state code, and the setters update that state. validate checks the
 * vehicle fields and calls submit, which builds the updated Visitor, emits it and then clears the
 * vehicle fields.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanravik.network.AuthPref
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VisitorEntryErrorState
import com.lanravik.sentinel.state.VisitorEntryState
import com.lanravik.sentinel.state.geStateList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VisitorEntryViewModel(val visitor: Visitor?) : RepositoryViewModel() {
    /**
     * Carries the updated visitor that submit builds, one event per submission.
     */
    val submitEvent: MutableLiveData<Event<Visitor>>
    /**
     * Emitted on every validate call, with an empty error state when the input passes.
     */
    val errorEvent: MutableLiveData<Event<VisitorEntryErrorState>>
    val visitorNavigationEvent: MutableLiveData<Event<Visitor>>

    val entryState: MutableLiveData<VisitorEntryState>

    /**
     * Filled once in init from geStateList.
     */
    val stateList: MutableLiveData<List<String>>

    init {
        // A null visitor gives id -1 and an empty phone number and image.
        val visitorId = visitor?.id ?: -1L
        val name = (visitor?.firstName + " " + visitor?.lastName).ifEmpty { "N.A." }
        val phoneNumber = visitor?.phoneNumber ?: ""
        val image = visitor?.imageUrl ?: ""
        val time =
            try {
                // Current local time in 12-hour form, e.g. 21:05 becomes "09:05 PM"; any failure
                // leaves an empty string.
                SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Calendar.getInstance().getTime())
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            } catch (e: Throwable) {
                ""
            }
        val address = visitor?.address.orEmpty().ifEmpty { "N.A." }
        // The stored state code, which submit later puts in front of the vehicle number.
        val stateCode = AuthPref.localState
        val entryState =
            VisitorEntryState(
                visitorId = visitorId,
                name = name,
                phoneNumber = phoneNumber,
                image = image,
                time = time,
                address = address,
                stateInfo = stateCode
            )
        this.entryState = MutableLiveData(entryState)

        this.errorEvent = MutableLiveData()
        this.stateList = MutableLiveData(geStateList())
        this.submitEvent = MutableLiveData()
        this.visitorNavigationEvent = MutableLiveData()
    }

    /**
     * Only a selected vehicle is checked, and only the first failing check is reported: a missing
     * type before an empty number.
     */
    fun validate() {
        val entryState = this.entryState.value ?: return
        var errorState = VisitorEntryErrorState()
        var isValid = true
        if (entryState.vehicleCheckedStatusYes) {
            // Type 0 is treated as unselected, the same value submit resets it to.
            if (entryState.vehicleType == 0) {
                isValid = false
                errorState = VisitorEntryErrorState(R.string.error_select_vehicle_type, null, null)
            } else if (entryState.vehicleNumber.isEmpty()) {
                isValid = false
                errorState =
                    VisitorEntryErrorState(null, R.string.error_vehicle_number, null)
            }
        }
        errorEvent.value = Event(errorState)
        if (isValid) {
            submit()
        }
    }

    fun submit() {
        val entryState = this.entryState.value ?: return
        // Without a visitor nothing is emitted and the form keeps its values.
        val oldVisitor = visitor ?: return
        // E.g. state "KA" and number "1234" give "KA****1234" when lastFourDigit is set and
        // "KA1234" otherwise; with no vehicle the result is "N.A.".
        val vehicleNumber = if (entryState.vehicleCheckedStatusYes) {
            if (entryState.lastFourDigit) "${entryState.stateInfo}****${entryState.vehicleNumber}"
            else entryState.stateInfo + entryState.vehicleNumber
        } else "N.A."
        // Phone number, time and id come from the form, while name and address are kept from the
        // original visitor.
        val updatedVisitor = oldVisitor.copy(
            firstName = oldVisitor.firstName,
            lastName = oldVisitor.lastName,
            phoneNumber = entryState.phoneNumber,
            time = entryState.time,
            id = entryState.visitorId,
            address = oldVisitor.address,
            // Blank or non-numeric text counts as no additional visitors.
            additionalVisitorCount = entryState.additionalVisitorCount.toIntOrNull() ?: 0,
            vehicleType = entryState.vehicleType,
            vehicleNumber = vehicleNumber,
            navigationFlag = oldVisitor.navigationFlag
        )
        submitEvent.value = Event(updatedVisitor)
        // The vehicle fields are cleared only after the event is sent, and postValue applies the
        // reset later on the main thread.
        val updatedState = this.entryState.value?.copy(
            vehicleType = 0,
            vehicleNumber = "",
            vehicleCheckedStatusNo = false,
            lastFourDigit = false,
        )
        this.entryState.postValue(updatedState)
    }

    fun setVehicleNumber(vehicleNumber: String) {
        entryState.value = entryState.value?.copy(vehicleNumber = vehicleNumber)
    }

    fun setVehicleType(vehicleType: Int) {
        this.entryState.value = this.entryState.value?.copy(vehicleType = vehicleType)
    }

    // Sets the current entry state again so its observers redraw the form.
    fun reload() {
        entryState.value = entryState.value
    }
}
