/*
 * When a unit is picked from the list, its id is stored with viewState 4 in the view model's
 * resident info state. A resident vehicle search is then started for that unit.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AdapterView
import com.lanravik.network.model.Unit

class UnitItemClickListener2(
    private val fragment : ResidentVehicleSearchFragment
): AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {

        // A null parent throws here; an item that is not a Unit gives a null selectedUnitId
        // through the safe cast.
        val selectedUnit = parent!!.getItemAtPosition(position) as? Unit
        val residentInfoState = fragment.viewModel.residentInfoState
        // If the state holds null, the copy is skipped and the value stays null, so the search
        // below is skipped too.
        residentInfoState.value = residentInfoState.value?.copy(
            selectedUnitId = selectedUnit?.id,
            viewState = 4
        )
        // This reads back the value just set, so the search uses the new selectedUnitId.
        fragment.viewModel.residentInfoState.value?.let { currentState ->
            fragment.viewModel.searchResidentVehicle(
                unitId = currentState.selectedUnitId ,
                regular = "",
                pageSize = null,
                search = null
            )
        }
    }
}
