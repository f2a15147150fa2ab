/*
 * Maps a radio choice to a vehicle type of 2 or 4 on the fragment's view model, where type decides
 * which fragment class the BaseFragment is cast to.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.RadioGroup
import com.lanravik.sentinel.R

class ChoiceCheckListener(private val fragment: BaseFragment,private val type:Int): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // type 0 is AddNewVisitorFragment, any other is DeliveryEntryForExistingFragment
        when(type) {
            0 ->
                if (checkedId == R.id.radio_two_wheeler) {
                    fragment as AddNewVisitorFragment
                    fragment.viewModel.setVehicleType(2)
                    fragment.viewModel.refreshForm()
                } else {
                    fragment as AddNewVisitorFragment
                    fragment.viewModel.setVehicleType(4)
                    fragment.viewModel.refreshForm()
                }
            else -> if (checkedId == R.id.radio_two_wheeler) {
                fragment as DeliveryEntryForExistingFragment
                fragment.viewModel.setVehicleType(2)
            } else {
                fragment as DeliveryEntryForExistingFragment
                fragment.viewModel.setVehicleType(4)
            }
        }
    }
}
