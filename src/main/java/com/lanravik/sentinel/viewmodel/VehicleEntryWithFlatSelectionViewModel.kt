/*
 * Drives the last step of a vehicle entry. flatSelectionState holds the vehicle details and the
 * chosen flats, and submit checks that a flat is chosen. When no server URL is known yet, submit
 * uploads the vehicle image through the uploader, then sends the entry request through the
 * repository. Progress, errors and results go out as one-shot Event LiveData. getKnowlarityNumber
 * separately fetches a masked calling number through the second repository.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanravik.network.BackendConfig
import com.lanravik.network.model.CallMaskingModel
import com.lanravik.network.model.Status
import com.lanravik.network.model.VehicleEntry
import com.lanravik.network.model.VehicleEntryModel
import com.lanravik.network.model.Visitor
import com.lanravik.sentinel.R
import com.lanravik.sentinel.repository.GetKnowlarityNumberRepository
import com.lanravik.sentinel.repository.VehicleEntryRepository
import com.lanravik.sentinel.state.EntryWithFlatSectionErrorState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VehicleEntryFlatSelectionState
import com.lanravik.sentinel.util.awsHelper.ImageUploader
import com.lanravik.sentinel.util.awsHelper.UploadState

import java.util.Locale

import kotlinx.coroutines.launch

class VehicleEntryWithFlatSelectionViewModel(
    val vehicleEntry: VehicleEntry?,
    private val awsContract: ImageUploader,
    private val repo: VehicleEntryRepository,
    private val repo2: GetKnowlarityNumberRepository
) : RepositoryViewModel(repo) {

    /**
     * Seeded from the passed entry. With a null entry every field starts null, so submit fails the
     * flat check until a unit list is set. Updates replace the state with a copy.
     */
    val flatSelectionState = MutableLiveData(
        VehicleEntryFlatSelectionState(
            vehicleImage = vehicleEntry?.vehicleImage,
            vehicleNumber = vehicleEntry?.vehicleNumber,
            vehicleType = vehicleEntry?.vehicleType,
            selectedCabProvider = vehicleEntry?.selectedCabProvider,
            unitList = vehicleEntry?.unitList,
            imageUrlForServer = vehicleEntry?.imageUrlServer
        )
    )
    val visitorEvent = MutableLiveData<Event<Visitor>>()

    /**
     * Written on every submit, including an empty error state when the check passes, so earlier
     * field errors are cleared.
     */
    val errorState = MutableLiveData<EntryWithFlatSectionErrorState>()
    val statusEvent = MutableLiveData<Event<Status>>()
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val errorMessageEvent = MutableLiveData<Event<String>>()
    val imageUrlEvent = MutableLiveData<Event<String>>()
    val uploadingEvent = MutableLiveData<Event<Boolean>>()
    val knowlarityNumberEvent = MutableLiveData<Event<String>>()

    /**
     * The same LiveData instance as knowlarityNumberEvent, under a second name.
     */
    val knowlarityNumber = knowlarityNumberEvent

    /**
     *  Validates the flat selection, uploads the vehicle image if it has no server URL yet
     *  and then submits the vehicle entry.
     * */
    fun submit() {
        val errorState = EntryWithFlatSectionErrorState()

        // The second value is true when the flat check passes. A null or empty unit list fails.
        val (state, isError) = when {
            flatSelectionState.value?.unitList.isNullOrEmpty() -> {
                Pair(errorState.copy(noUnitSelected = R.string.error_flat_not_assigned), false)
            }

            else -> Pair(errorState, true)

        }

        this.errorState.value = state

        // Returns before any upload or network call when no flat is selected.
        if (!isError)
            return

        // An entry that already carries imageUrlServer goes straight to the API call without
        // uploading.
        if (flatSelectionState.value?.imageUrlForServer == null) {
            uploadingEvent.value = Event(true)
            flatSelectionState.value?.vehicleImage?.let {
                awsContract.upload(it, "commercial-user") { state ->

                    when (state) {

                        is UploadState.NewState -> {
                            // A NewState that is not a success, and any other state, is ignored,
                            // so only a successful upload leads on to the entry request.
                            if (state.isSuccess) {
                                // Base path plus the last path segment of the local image Uri; for
                                // example, a Uri ending in /car_12.jpg gives the base followed by
                                // car_12.jpg.
                                flatSelectionState.value =
                                    flatSelectionState.value?.copy(
                                        imageUrlForServer = BackendConfig.fileUrl("https://s3.ap-south-1.amazonaws.com/example-bucket/commercial-user/") + "${flatSelectionState.value?.vehicleImage?.lastPathSegment}"
                                    )

                                uploadingEvent.value = Event(false)
                                // The upload callback is not a coroutine, so the suspend call is
                                // started in viewModelScope and is cancelled along with the
                                // ViewModel.
                                viewModelScope.launch {
                                    callVehicleEntryApi()
                                }
                            }
                        }

                        is UploadState.Error -> {
                            uploadingEvent.value = Event(false)
                            errorMessageEvent.value = Event(state.exception.localizedMessage ?: "")
                        }

                        else -> {}
                    }

                }
            }
        } else {
            viewModelScope.launch {
                callVehicleEntryApi()
            }
        }
    }

    private suspend fun callVehicleEntryApi() {

        // Turned on before the request is built and turned off after the response arrives, whether
        // or not it succeeded.
        loadingEvent.value = Event(true)


        // Sends only the first selected unit and its block. The provider name is upper-cased with
        // the device locale.
        val vehicleEntryRequest =
            VehicleEntryModel.VehicleEntryRequest(
                vehicleImage = flatSelectionState.value?.imageUrlForServer,
                vehicleNumber = flatSelectionState.value?.vehicleNumber,
                type = flatSelectionState.value?.vehicleType.toString(),
                blockId = flatSelectionState.value?.unitList?.firstOrNull()?.block?.blockId,
                unitId = flatSelectionState.value?.unitList?.firstOrNull()?.id,
                category = flatSelectionState.value?.selectedCabProvider?.companyName?.toUpperCase(Locale.getDefault())
            )

        // A null response or a status that is not a success leaves statusEvent and imageUrlEvent
        // untouched.
        val response = repo.vehicleEntry(request = vehicleEntryRequest)

        if (response?.status?.isSuccess == true) {

            // Emits the local image Uri, not the server URL.
            flatSelectionState.value?.vehicleImage?.let {
                imageUrlEvent.value = Event(
                    it.toString()
                )
            }
            response.status.let { statusEvent.value = Event(it) }
        }
        loadingEvent.value = Event(false)
    }

    fun getKnowlarityNumber(ownerPhoneNumber:String,fromNumber:String){
        viewModelScope.launch {
            val response=repo2.getKnowlarityNumber(
                CallMaskingModel.Request(ownerPhoneNumber = ownerPhoneNumber,
                fromNumber = fromNumber))
            // Nothing is posted when the response or its data is null.
            response?.data?.let {
                knowlarityNumberEvent.postValue(Event((it.knowlarityNumber)))
            }
        }
    }

}
