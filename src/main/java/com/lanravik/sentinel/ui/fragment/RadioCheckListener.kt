/*
 * Turns a radio-group selection into a vehicle type on a fragment's view model. Case 0 serves the
 * guest entry screen, and any other case serves the vehicle entry screen. Each case checks a
 * single button id, which maps to 2. Every other checked id maps to 4, including -1, which
 * RadioGroup reports when the group is cleared.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.RadioGroup
import com.lanravik.sentinel.R

class RadioCheckListener : RadioGroup.OnCheckedChangeListener {
    private val fragment: BaseFragment
    private val caseId : Int
    constructor(fragment: BaseFragment , caseId : Int){
        this.fragment = fragment
        this.caseId = caseId
    }
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        when(caseId){
            0->{
                // The stored fragment is cast according to caseId, so the caseId passed in must
                // match the fragment's real type, or this throws.
                val fragment = fragment as GuestEntryFragment
                val value = checkedId
                val index = GuestEntryFragment.REQUEST_CODE

                // Example: the radio_button1 id sets 2, and the other button, or a cleared group,
                // sets 4.
                if(value == R.id.radio_button1){
                    fragment.viewModel.setVehicleType(2)
                }
                else
                    fragment.viewModel.setVehicleType(4)
            }
            else->
            {
                val fragment = fragment as VehicleEntryFragment
                val value = checkedId
                val index = VehicleEntryFragment.VISIBLE_FLAG

                if(value == R.id.two_wheeler){
                    fragment.viewModel.setVehicleType(2)
                }
                else
                    fragment.viewModel.setVehicleType(4)
            }
        }
    }
}
