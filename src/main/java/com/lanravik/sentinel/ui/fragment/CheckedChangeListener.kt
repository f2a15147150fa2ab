/*
 * Handles radio button changes for two different screens, picked by the type code. With type 0,
 * the extra group in a delivery-entry binding is shown or hidden. With any other type, a vehicle
 * type is recorded on the new-delivery fragment's view model.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.RadioGroup
import app.databinding.DeliveryEntryForExistingBinding
import com.lanravik.sentinel.R

/**
 * target must match type: a DeliveryEntryForExistingBinding for 0 and a
 * DeliveryEntryForNewFragment otherwise, or the cast throws.
 */
class CheckedChangeListener(private val target: Any, private val type: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (type) {
            0 -> {
                with(target as DeliveryEntryForExistingBinding) {
                    // The radio button that reveals the extra group
                    if (checkedId == R.id.rbtnYes) {
                        extraGroup.visibility = View.VISIBLE
                    } else {
                        // Any other id hides the group, including -1, which RadioGroup passes when
                        // the selection is cleared.
                        extraGroup.visibility = View.GONE
                    }
                }
            } else -> {
                with(target as DeliveryEntryForNewFragment) {
                    // The radio button that selects option 2
                    if (checkedId == R.id.rbtnTwoWheeler) {
                        viewModel.setVehicleType(2)
                    } else {
                        // Every id other than the two-wheeler button sets 4, including -1 for a
                        // cleared group.
                        viewModel.setVehicleType(4)
                    }
                }
            }
        }
    }
}
