/*
 * Loads the parking charges for one commercial vehicle as soon as the view model is created, and
 * lets the user check that vehicle out. Both actions run in viewModelScope, look up the vehicle id
 * and report back through LiveData. The init coroutine fills state and then clears loading.
 * onClickCheckOutBtn sets loading, emits checkedOut only on success, and clears loading again.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.network.model.CommercialVehicleListModel
import com.lanravik.sentinel.repository.CommercialVehicleDetailsRepository
import com.lanravik.sentinel.state.CommercialVehicleDetailsState
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.launch

class CommercialVehicleDetailsViewModel(
    val vehicle: CommercialVehicle,
    private val repository: CommercialVehicleDetailsRepository
) : RepositoryViewModel(repository) {


    /**
     * Starts as true so the UI shows progress until the init fetch finishes.
     */
    val loading = MutableLiveData(Event(true))


    val state = MutableLiveData(CommercialVehicleDetailsState())


    val checkedOut = MutableLiveData<Event<Boolean>>()


    init {
        viewModelScope.launch {
            // With a null id no request is made, so state keeps its defaults while loading is
            // still cleared.
            val parkingChargesResult = vehicle.id?.let {
                repository.getParkingCharges(it.toLong())
            }

            val parkingChargesResponse =
                parkingChargesResult?.data as CommercialVehicleListModel.Response?

            parkingChargesResponse?.parkingDetails?.let {
                // For example, totalHours 2 and totalMinutes 15 give "2 hrs. 15 mins.", and a
                // missing relieveTime becomes "0".
                state.value = state.value?.copy(
                    vehicleCharges = it.charges.orEmpty(),
                    relieveTime = (it.relieveTime ?: 0).toString(),
                    totalTime = "${it.totalHours} hrs. ${it.totalMinutes} mins."
                )
            }

            loading.value = Event(false)
        }
    }


    fun onClickCheckOutBtn() {
        loading.value = Event(true)
        viewModelScope.launch {
            val result = vehicle.id?.let {
                repository.vehicleCheckOut(it.toLong())
            }

            // A failed or skipped call leaves checkedOut untouched, and loading is cleared in
            // either case.
            if (result?.status?.isSuccess == true) {
                checkedOut.value = Event(true)
            }

            loading.value = Event(false)
        }
    }


}
