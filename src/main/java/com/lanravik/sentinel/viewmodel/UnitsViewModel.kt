/*
 * Shows a bundle's blocks and units as screen state and filters the units by unit number, sending
 * each result as an Event.
 */
package com.lanravik.sentinel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.db.model.UnitEntity
import com.lanravik.sentinel.state.Event
import com.lanravik.sentinel.ui.fragment.BlockUnitsState

class UnitsViewModel(unitsBundleData: BlockAndBlockSpecificUnits) :
    RepositoryViewModel() {
    val unitsState: MutableLiveData<BlockUnitsState> =
        MutableLiveData<BlockUnitsState>(
            BlockUnitsState(
                unitsBundleData.blocks,
                unitsBundleData.unitList
            )
        )
    val unitsEvent = MutableLiveData<Event<List<UnitEntity>>>()

    private val allUnits = unitsBundleData.unitList

    fun filterUnits(query: String) {
        // Trimmed, case-insensitive substring match, e.g. " 1a " keeps "B-1A"; a blank query keeps
        // every unit, even those with a null number.
        unitsEvent.value = Event(allUnits.filter { it.unitNumber.orEmpty().contains(query.trim(), ignoreCase = true) })
    }
}
