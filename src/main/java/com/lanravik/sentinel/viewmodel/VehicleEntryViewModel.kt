package com.lanravik.sentinel.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.VehicleEntry
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.CabServiceProviderState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.VehicleEntryErrorState
import com.lanravik.sentinel.state.VehicleEntryState
import com.lanravik.sentinel.state.geStateList
import com.lanravik.sentinel.state.getCabCompanyListForVehicleEntrySection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Validates one vehicle entry for ownerId and emits it through entryEvent or moreEntryEvent.
 */
class VehicleEntryViewModel(val ownerId: String) : RepositoryViewModel() {

    val entryState = MutableLiveData(VehicleEntryState())
    val cabProviderState = MutableLiveData(CabServiceProviderState(getCabCompanyListForVehicleEntrySection()))
    val errorState = MutableLiveData(VehicleEntryErrorState())
    val entryEvent = MutableLiveData<Event<VehicleEntry>>()
    val moreEntryEvent = MutableLiveData<Event<VehicleEntry>>()
    val loadingEvent = MutableLiveData<Event<Boolean>>()

    //state list
    val stateList = MutableLiveData(geStateList())

    fun onTabSelected(position: Int) {
        // Tab 0 can always be selected, even after an image was picked.
        if (position==0){
            entryState.value = entryState.value?.copy(selectedTab = position)
        }else if (entryState.value?.imageUriLocal==null){
            // other tabs can only be selected while no image has been picked
            entryState.value = entryState.value?.copy(selectedTab = position)
        }
    }
    fun setVehicleType(type: Int) {

        entryState.value = entryState.value?.copy(vehicleType = type)
    }

    fun setStatePhotoPath(uri: Uri) {
        entryState.value = entryState.value?.copy(imageUriLocal = uri)
    }

    // state prefix, optional masking, then the entered number
    private fun VehicleEntryState.vehicleNumberText(): String {
        // Example: stateInfo "AB" and vehicleNumber "1234" give "AB****1234" when lastFourDigit is
        // set, else "AB1234".
        return if (lastFourDigit) {
            "$stateInfo****$vehicleNumber"
        } else {
            "$stateInfo$vehicleNumber"
        }
    }

    /**
     * Purpose is to provide navigation validation for vehicle entry per screen.
     * vehicle type is mandatory
     * vehicle number is mandatory and must be more than 3 character
     * Image is mandatory. App can't navigate if user not choose/select the image.
     * selection of cab service provider is mandatory unless the more options button was clicked.
     * This function handle all scenario and navigates
     * if all input prerequsite satisfied.
     */
    fun isValidDataAndNavigate() {

        viewModelScope.launch {
            loadingEvent.value= Event(true)
            // Validation reads entryState after this delay, so edits made while loading is shown
            // are included.
            delay(2500)
            var isValidData =false
            // Stays null when entryState has no value, and that null is then written to
            // errorState.
            var error: VehicleEntryErrorState? = null
            entryState.value?.let {
                val defaultError = VehicleEntryErrorState()
                // Rules are checked in order and only the first failure is reported; every other
                // error field keeps its default.
                error = defaultError

                //vehicle type validation
                if (it.vehicleType ==0){

                    error = defaultError.copy(
                        vehicleTypeError = R.string.errormsg_vehicle_type_required
                    )

                }else if (it.vehicleNumber.length<4){
                    //vehicle number length validation
                    error = defaultError.copy(
                        vehicleNumber = R.string.errormsg_vehicle_number_length
                    )
                } else if (it.imageUriLocal==null){
                    error = defaultError.copy(
                        noImageError = R.string.errormsg_image_required
                    )
                }else if( it.selectedCabProviderText =="" && !it.onClickMoreBtn ){
                    error = defaultError.copy(
                        cabNoSelectError = R.string.errormsg_cab_selection_required
                    )

                }else{
                    isValidData =true
                }

            }
            errorState.value = error
            // Loading is hidden before any navigation event is emitted.
            loadingEvent.value= Event(false)
            if (isValidData) {
                //emit navigation event for the entered vehicle
                entryState.value?.let {
                    // The payload is the same either way; only the event that receives it differs.
                    if (it.onClickMoreBtn) {
                        moreEntryEvent.value = Event(
                            VehicleEntry(
                                vehicleImage = it.imageUriLocal,
                                vehicleNumber = it.vehicleNumberText(),
                                vehicleType = it.vehicleType,
                                selectedCabProvider = it.selectedCabProvider,
                                navigationFlag = ownerId
                            )
                        )

                    } else {
                        entryEvent.value = Event(
                            VehicleEntry(
                                vehicleImage = it.imageUriLocal,
                                vehicleNumber = it.vehicleNumberText(),
                                vehicleType = it.vehicleType,
                                selectedCabProvider = it.selectedCabProvider,
                                navigationFlag = ownerId
                            )
                        )

                    }
                }

                //reset processing flag after validation check
                entryState.value = entryState.value?.copy(
                    isProcessing = false
                )
            }

        }
    }

}
