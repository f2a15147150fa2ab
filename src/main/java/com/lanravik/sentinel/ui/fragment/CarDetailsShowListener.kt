/*
 * Shows or hides the vehicle form card as a compound button toggles, and keeps the view model's
 * vehicle type in step with the card and the radio group.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import com.lanravik.sentinel.R

class CarDetailsShowListener(val binding: FragmentRegularVisitorDetailsEditBinding, val fragment: RegularVisitorDetailsEditFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked) {
            binding.formCard.show()
            // The type is read from whichever option is checked at toggle time: fourWheelButton
            // gives 4, twoWheelerButton gives 2, and any other id leaves the type as it was.
            when(binding.optionsGroup.checkedRadioButtonId){
                R.id.fourWheelButton -> {
                    fragment.viewModel.setVehicleType(4)
                }
                R.id.twoWheelerButton -> {
                    fragment.viewModel.setVehicleType(2)
                }
            }
        } else {
            // Hiding the card also clears the type, so no vehicle type stays set while the form is
            // hidden.
            binding.formCard.hide()
            fragment.viewModel.setVehicleType(null)
        }
    }
}
