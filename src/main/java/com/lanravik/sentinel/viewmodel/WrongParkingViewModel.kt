package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.CallMaskingModel
import com.lanravik.network.model.FindParkingModel
import com.lanravik.sentinel.repository.FindParkingRepository
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.state.Event
import kotlinx.coroutines.launch

/**
 * Finds who parked the vehicle with the given licence digits, and warns them.
 */
class WrongParkingViewModel(
    private val repository: FindParkingRepository,
    private val knowlarityRepository: GetKnowlarityNumberRepository
) : RepositoryViewModel(repository, knowlarityRepository) {

    val parkingResponse = MutableLiveData<FindParkingModel.Response?>()
    val loading = MutableLiveData(false)
    val errorEventFeed = MutableLiveData<Event<String>>()
    val knowlarityNumberFeed = MutableLiveData<String>()

    /**
     * The message of the last warning sent; an empty string means there is none to show.
     */
    val alertMessage = MutableLiveData("")

    fun setLicenceId(licenceId: String) {
        // A blank input clears the last result and sends no request.
        if (licenceId.isBlank()) {
            parkingResponse.value = null
            return
        }
        viewModelScope.launch {
            loading.value = true
            val response = repository.findParking(licenceId)
            loading.value = false
            // A reply with isSuccess false carries no parking; its message goes to the input.
            if (response?.status?.isSuccess == true) {
                parkingResponse.value = response.data
            } else {
                parkingResponse.value = null
                response?.status?.message?.let { errorEventFeed.value = Event(it) }
            }
        }
    }

    fun requestKnowlarityNumber(ownerPhoneNumber: String, fromNumber: String) {
        viewModelScope.launch {
            // Nothing is emitted when the response or its number is null.
            knowlarityRepository.getKnowlarityNumber(CallMaskingModel.Request(ownerPhoneNumber, fromNumber))
                ?.data?.knowlarityNumber?.let { knowlarityNumberFeed.value = it }
        }
    }

    fun wrongParkingAlert(notes: String?) {
        val information = parkingResponse.value?.parkingInformation ?: return
        viewModelScope.launch {
            loading.value = true
            val response = repository.wrongParkingAlert(
                FindParkingModel.WrongParkingAlertRequest(
                    residentId = information.id,
                    vehicleNo = information.vehicle?.vehicleNo,
                    vehicleOwnerType = information.vehicle?.vehicleOwnerType,
                    notes = notes
                )
            )
            loading.value = false
            if (response?.status?.isSuccess == true) alertMessage.value = response.status.message
        }
    }
}
