/*
 * When a user is picked from the list, stores that user's id and search type 4 in the resident
 * info state, then starts a resident vehicle search filtered by that user.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AdapterView
import com.lanravik.network.model.User

class ResidentVehicleUserClickListener(val fragment: ResidentVehicleSearchFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The safe cast means that an item which is not a User leaves selectedOwnerId null instead
        // of throwing.
        val selectedUser = parent.getItemAtPosition(position) as? User
        fragment.viewModel.let { viewModel ->
            viewModel.residentInfoState.value = viewModel.residentInfoState.value?.copy(
                selectedOwnerId = selectedUser?.id,
                searchType = 4
            )
            // If the state was null before the copy, it stays null and no search runs.
            viewModel.residentInfoState.value?.let { newState ->
                viewModel.searchResidentVehicle(
                    null,
                    vehicleNo = "",
                    userId = newState.selectedOwnerId,
                    parkingId = null
                )
            }
        }
    }
}
