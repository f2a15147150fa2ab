/*
 * Handles a parking space picked from a list. It records the space's id on the resident search
 * state, then searches resident vehicles by that parking id alone, with no unit, user or vehicle
 * number.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AdapterView
import com.lanravik.network.model.FindParkingModel

class ParkingSpaceItemClickListener(
    val fragment: ResidentVehicleSearchFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        clickedView: View?,
        position: Int,
        rowId: Long
    ) {
        val initialFlag = ResidentVehicleSearchFragment.INITIAL_FLAG
        // as? gives null for an item that is not a parking space, so selectedParkingId becomes
        // null rather than the cast throwing.
        val space = parent.getItemAtPosition(position) as? FindParkingModel.ParkingSpaces
        val viewModel = fragment.viewModel
        // If the state is null, copy is skipped and the state stays null, so the search below does
        // not start.
        viewModel.residentInfoState.value =
            viewModel.residentInfoState.value?.copy(selectedParkingId = space?.id, searchType = 4)
        viewModel.residentInfoState.value?.apply {
            viewModel.searchResidentVehicle(
                unitId = null,
                vehicleNo = "",
                userId = null,
                parkingId = selectedParkingId
            )
        }
    }
}
