/*
 * Holds the state for picking a cab provider. Choosing one waits 350 ms, then emits a one-shot
 * event with a copy of the vehicle entry that has that provider set.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.CompanyList
import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.SelectCompanyState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectCompanyViewModel(
    private val vehicleEntry: VehicleEntry?
) : RepositoryViewModel() {

    val state = MutableLiveData(SelectCompanyState())
    val vehicleEvent = MutableLiveData<Event<VehicleEntry?>>()

    fun onClickVehicleServiceProvider(companyList: CompanyList) {
        viewModelScope.launch {
            delay(350)
            // The event carries null when no vehicle entry was passed in, because the safe call
            // skips the copy.
            vehicleEvent.value = Event(vehicleEntry?.copy(selectedCabProvider = companyList))
        }
    }

}
