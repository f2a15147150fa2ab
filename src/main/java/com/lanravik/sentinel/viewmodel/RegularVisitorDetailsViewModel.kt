/*
 * Keeps the units linked to a regular visitor in LiveData and mirrors server changes into it. The
 * list is seeded from the given associations, nulls included. deleteFlat and addFlats call the
 * repository first and change the shown list only when the status reports success.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanravik.network.model.Unit
import com.lanravik.network.model.UnitAssociationAdd
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.repository.RegularVisitorDetailsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegularVisitorDetailsViewModel(
    unitAssociations: List<VisitorLogModel.VisitorUnitAssociations>?,
    private val repository: RegularVisitorDetailsRepository
) : RepositoryViewModel() {

    private val units: MutableLiveData<List<Unit?>?> = MutableLiveData()
    val unitsLiveData: MutableLiveData<List<Unit?>?> = units

    init {
        unitAssociations?.let {
            // postValue sets the value later on the main thread, so right after construction
            // unitsLiveData may still read null.
            units.postValue(it.map { item -> item.unit })
        }
    }

    fun deleteFlat(unitId: Long?, regularVisitorId: Long?) {
        // The request runs on the IO dispatcher; the list is read and updated on the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                repository.removeUnit(unitId.toString(), regularVisitorId.toString())
            val status = response?.status?.isSuccess == true
            if (status) {
                withContext(Dispatchers.Main) {
                    val unitList = unitsLiveData.value?.toMutableList()
                    // Holds the first unit with a matching id, not a position. With no match, the
                    // list is set back unchanged.
                    val index = unitList?.firstOrNull { it?.id == unitId }
                    index?.let {
                        unitList?.remove(it)
                    }
                    units.value = unitList?.toList()
                }
            }
        }
    }

    fun addFlats(flats: List<Unit>?, regularVisitorId: Long?) {
        viewModelScope.launch {
            // With no list set yet (no associations), the flats are added to an empty one.
            val unitList = unitsLiveData.value?.toMutableList() ?: mutableListOf()
            // Size is taken before adding, so flats are checked only against units already
            // present: ids 1 and 2 plus flats 2 and 3 give 1, 2, 3.
            val size = unitList.size

            flats?.forEach { unit ->
                val hasFlat = (0 until size).any { unitList[it]?.id == unit.id }
                if (!hasFlat) unitList.add(unit)
            }
            // The request sends every id in the merged list, not just the new ones.
            val unitIds = unitList.map { it?.id }
            val requestModel = UnitAssociationAdd(unitIds)
            val response =
                repository.addUnit(
                    requestModel,
                    visitorId = regularVisitorId.toString()
                )
            val success = response?.status?.isSuccess == true
            if (success) units.value = unitList
        }
    }
}
