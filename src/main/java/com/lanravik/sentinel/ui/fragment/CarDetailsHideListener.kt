/*
 * Hides the car details section and clears the view model's vehicle type to null when the watched
 * button becomes checked; unchecking the button does nothing here.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton
import com.lanravik.sentinel.util.hide
import app.databinding.FragmentAddRegularVisitorBinding

class CarDetailsHideListener(private val binding: FragmentAddRegularVisitorBinding,private val fragment: AddRegularVisitorFragment): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked){
            binding.carDetailsSection.hide()
            fragment.viewModel.setVehicleType(null)
        }
    }
}
