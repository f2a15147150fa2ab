/*
 * When the compound button becomes checked, hides the form card and clears the vehicle type in the
 * fragment's view model, while unchecking does nothing.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton
import com.lanravik.sentinel.util.hide
import app.databinding.FragmentRegularVisitorDetailsEditBinding

class CarDetailsHideListener2(val binding: FragmentRegularVisitorDetailsEditBinding, val fragment: RegularVisitorDetailsEditFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked) {
            binding.formCard.hide()
            fragment.viewModel.setVehicleType(null)
        }
    }
}
