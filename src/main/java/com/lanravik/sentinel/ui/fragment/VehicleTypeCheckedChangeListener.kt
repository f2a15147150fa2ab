/*
 * Sets a vehicle type in the view model from the checked radio button and reloads, but only while
 * the entry state has vehicleCheckedStatusYes set.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.RadioGroup
import com.lanravik.sentinel.R

class VehicleTypeCheckedChangeListener(
    private val fragment: VisitorEntryFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val checkedStatus = fragment.viewModel.entryState.value

        // Nothing happens when entryState has no value or when vehicleCheckedStatusYes is false.
        checkedStatus?.let {
            if (it.vehicleCheckedStatusYes) {
                if (checkedId == R.id.radioButtonNo) {
                    fragment.viewModel.setVehicleType(2)
                    fragment.viewModel.reload()
                } else {
                    // Any id other than radioButtonNo selects type 4, including the -1 that
                    // RadioGroup reports when the group is cleared.
                    fragment.viewModel.setVehicleType(4)
                    fragment.viewModel.reload()
                }
            }
        }
    }
}
