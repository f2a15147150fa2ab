/*
 * Drives a resident vehicle search screen: the user picks a search mode, then a flat, owner or
 * parking space from a dropdown, or types a plate number, and each choice calls the repository
 * search and folds the result into residentInfoState. Three coroutines started at construction
 * load the parking, unit and user lists into the view model's own lists, which back the dropdowns
 * by position. One-shot signals go out as Event-wrapped LiveData, while residentInfoState and the
 * dropdown states hold screen state. The plate field is wired through searchQuery, observed from
 * construction until onCleared.
 */
package com.lanravik.sentinel.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.FindParkingModel
import com.lanravik.network.model.Unit
import com.lanravik.network.model.User
import com.lanravik.sentinel.repository.ResidentVehicleRepository
import com.lanravik.sentinel.state.DropDownVisibilityState
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.state.ResidentInfoState
import com.lanravik.sentinel.state.searchByOption
import kotlinx.coroutines.launch

class ResidentVehicleSearchViewModel(val repository: ResidentVehicleRepository) : RepositoryViewModel(repository) {
    /**
     * Starts from defaults and is only ever replaced by a copy, so fields set by one step, such as
     * selected ids or section visibilities, survive later updates.
     */
    val residentInfoState = MutableLiveData(ResidentInfoState())
    val loading = MutableLiveData<Event<Boolean>>()
    val searchByOptions = MutableLiveData<Event<List<String>>>()
    val dropDownClosed = MutableLiveData<Event<Boolean>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val residentInfoEvent = MutableLiveData<Event<ResidentInfoState>>()
    val parkingSpacesEvent = MutableLiveData<Event<List<FindParkingModel.ParkingSpaces>>>()
    /**
     * Filled by the init coroutines; until their fetch returns this list and users and units are
     * empty, so position lookups yield null.
     */
    val parkingSpaces = arrayListOf<FindParkingModel.ParkingSpaces>()
    val parkingDropDown = MutableLiveData(DropDownVisibilityState())
    val usersEvent = MutableLiveData<Event<List<User>>>()
    val users = arrayListOf<User>()
    val ownerDropDown = MutableLiveData(DropDownVisibilityState())
    val unitsEvent = MutableLiveData<Event<List<Unit>>>()
    val units = arrayListOf<Unit>()
    val flatDropDown = MutableLiveData(DropDownVisibilityState())

    // Texts the search screen puts into its plate, model (flat) and type (parking) fields
    val plateNoTextData = MutableLiveData("")
    val modelTextData = MutableLiveData("")
    val typeTextData = MutableLiveData("")

    /**
     * A vehicle number typed into the plate field; each new value runs a search by that number.
     */
    val searchQuery = MutableLiveData<String>()
    /**
     * Searches by vehicle number alone, with the unit, user and parking filters left null.
     */
    private val searchQueryObserver = Observer<String> { searchResidentVehicle(null, it, null, null) }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so without this removal the LiveData would keep
        // holding the observer, and through it this view model, after clearing.
        searchQuery.removeObserver(searchQueryObserver)
    }

    // The owner, parking and flat dropdowns list users, parkingSpaces and units in order, so a
    // position picks the entry to search by.
    fun sendColorDataByPosition(position: Int) {
        // getOrNull turns a position outside the list, such as -1 or any position before users has
        // loaded, into a null owner, so the selected id is cleared and the search runs without an
        // owner id; the parking and flat versions below behave the same way.
        val owner = users.getOrNull(position)
        residentInfoState.value = residentInfoState.value?.copy(selectedOwnerId = owner?.id)
        searchResidentVehicle(null, "", owner?.id, null)
    }

    fun sendParkingDataByPosition(position: Int) {
        val parking = parkingSpaces.getOrNull(position)
        residentInfoState.value = residentInfoState.value?.copy(selectedParkingId = parking?.id)
        searchResidentVehicle(null, "", null, parking?.id)
    }

    fun sendUnitDataByPosition(position: Int) {
        val unit = units.getOrNull(position)
        residentInfoState.value = residentInfoState.value?.copy(selectedUnitId = unit?.id)
        searchResidentVehicle(unit?.id, "", null, null)
    }

    fun searchResidentVehicle(unitId: Long?, vehicleNo: String?, userId: Long?, parkingId: Long?) {
        // Set synchronously before the coroutine starts and set back to false once either branch
        // below has run.
        loading.value = Event(true)
        viewModelScope.launch {
            val response = repository.searchResidentVehicle(
                unitId,
                vehicleNo,
                userId,
                parkingId
            )
            // A when on a nullable Boolean: only true counts as success, while a null response,
            // null status or false all go to the error branch.
            when (response?.status?.isSuccess) {
                true -> {
                    // Example: a unitList of two units holding 2 and 1 parking spaces gives
                    // flatCount "2 Flats" and parkingSpaceCount "3"; the flattened list is built
                    // twice, once for the count and once for parkingSpaceList.
                    residentInfoState.value = residentInfoState.value?.copy(
                        userName = "${response?.data?.user?.firstName} ${response?.data?.user?.lastName}",
                        flatCount = "${response?.data?.unitList?.size} Flats",
                        parkingSpaceCount = "${response?.data?.unitList?.let { units -> flattenParkingSpaces(units) }?.size}",
                        vehicleCount = "${response?.data?.user?.vehicleList?.size}",
                        residentInfoSectionVisibility = View.VISIBLE,
                        flatList = response?.data?.unitList,
                        parkingSpaceList = response?.data?.unitList?.let { units ->
                            flattenParkingSpaces(
                                units
                            )
                        },
                        vehicleList = response?.data?.user?.vehicleList
                    )
                }
                else -> {
                    // Falls back to an empty message when the status carries none.
                    errorMessage.value = Event(response?.status?.message ?: "")
                }
            }
            loading.value = Event(false)
        }
    }

    /**
     * Builds a new list by concatenating each unit's spaces in unit order, skipping units whose
     * parkingSpaces is null; an empty unitList gives an empty list.
     */
    private fun flattenParkingSpaces(unitList: List<Unit>): ArrayList<FindParkingModel.ParkingSpaces> {
        val parking = arrayListOf<FindParkingModel.ParkingSpaces>()
        unitList.forEach {
            it.parkingSpaces?.let { list -> parking.addAll(list) }
        }
        return parking
    }

    init {
        searchQuery.observeForever(searchQueryObserver)
        // postValue delivers the options on the main thread later, while the selected option below
        // is set directly.
        searchByOptions.postValue(Event(searchByOption))
        // Preselects the first option, which needs searchByOption to be non-empty.
        residentInfoState.value = residentInfoState.value?.copy(
            selectedOption = searchByOption[0]
        )
        // The three loads run independently, so their completion order is not fixed; each clears
        // its list before refilling so a repeat load does not duplicate entries.
        viewModelScope.launch {
            repository.getParkingList()?.let {
                it.data?.parkingList?.let { parking ->
                    parkingSpaces.clear()
                    // Labels are trimmed and entries whose trimmed label is empty are dropped, so
                    // " B-12 " becomes "B-12" and "  " is removed; a null label is kept because
                    // null differs from "".
                    parkingSpaces.addAll(parking.map {parkingSpace ->
                        FindParkingModel.ParkingSpaces(parkingSpace.id,parkingSpace.parkingLabel?.trim())
                    }.filter { parkingSpace-> parkingSpace.parkingLabel != "" } )
                    // The event carries the same list object that sendParkingDataByPosition
                    // indexes, so dropdown positions line up with lookups.
                    parkingSpacesEvent.value = Event(parkingSpaces)
                }
            }
        }
        viewModelScope.launch {
            repository.getAllUnitList()?.let {
                it.data?.unitList?.let { units ->
                    this@ResidentVehicleSearchViewModel.units.clear()
                    this@ResidentVehicleSearchViewModel.units.addAll(units)
                    unitsEvent.value = Event(this@ResidentVehicleSearchViewModel.units)
                }
            }
        }
        viewModelScope.launch {
            repository.getUserList()?.let {
                it.data?.userList?.let { user ->
                    users.clear()
                    users.addAll(user)
                    usersEvent.value = Event(users)
                }
            }
        }
        // Opens flat mode at start-up with whatever units holds at that moment.
        selectSearchOption("Flat No.")
    }

    /**
     * Each of the three named options shows its own section, hides the other three, resets that
     * section's placeholder text, sends dropDownClosed false and publishes a fresh dropdown state
     * built from the current list; any other string shows the vehicle section instead.
     */
    fun selectSearchOption(option: String) {
        when (option) {
            "Flat No." -> {
                residentInfoState.value = residentInfoState.value?.copy(
                    flatSectionVisibility = View.VISIBLE,
                    selectFlatText = "Select Flat",
                    ownerSectionVisibility = View.GONE,
                    parkingSectionVisibility = View.GONE,
                    vehicleSectionVisibility = View.GONE
                )
                dropDownClosed.value = Event(false)
                flatDropDown.value = DropDownVisibilityState(
                    unitList = units,
                    unitDropDownVisibility = true
                )
            }
            "Owner" -> {
                residentInfoState.value = residentInfoState.value?.copy(
                    flatSectionVisibility = View.GONE,
                    selectedOwner = "Select Owner",
                    ownerSectionVisibility = View.VISIBLE,
                    parkingSectionVisibility = View.GONE,
                    vehicleSectionVisibility = View.GONE
                )
                dropDownClosed.value = Event(false)
                ownerDropDown.value = DropDownVisibilityState(
                    ownerList = users,
                    ownerDropDownVisibility = true
                )
            }
            "Parking No." -> {
                residentInfoState.value = residentInfoState.value?.copy(
                    flatSectionVisibility = View.GONE,
                    ownerSectionVisibility = View.GONE,
                    selectedParkingNo = "Select Parking",
                    parkingSectionVisibility = View.VISIBLE,
                    vehicleSectionVisibility = View.GONE
                )
                dropDownClosed.value = Event(false)
                parkingDropDown.value = DropDownVisibilityState(
                    parkingDropDownVisibility = true,
                    parkingList = parkingSpaces
                )
            }
            else -> {
                residentInfoState.value = residentInfoState.value?.copy(
                    flatSectionVisibility = View.GONE,
                    ownerSectionVisibility = View.GONE,
                    parkingSectionVisibility = View.GONE,
                    vehicleSectionVisibility = View.VISIBLE
                )
                // The only branch that sends true, and it leaves all three dropdown states
                // unchanged.
                dropDownClosed.value = Event(true)
            }
        }
    }
}
