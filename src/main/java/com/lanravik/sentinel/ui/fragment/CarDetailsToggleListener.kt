/*
 * Keeps the car details section and the view model's vehicle type in step with a toggle. Checking
 * it shows the section and copies the current wheeler choice into the view model, while unchecking
 * it hides the section and clears the type to null.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.CompoundButton
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.FragmentAddRegularVisitorBinding

class CarDetailsToggleListener(private val binding: FragmentAddRegularVisitorBinding,private val fragment: AddRegularVisitorFragment): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked){
            binding.carDetailsSection.show()
            // If neither wheeler button is checked, the vehicle type stays as it was.
            when(binding.choiceGroup.checkedRadioButtonId){
                R.id.four_wheeler-> fragment.viewModel.setVehicleType(4)
                R.id.two_wheeler-> fragment.viewModel.setVehicleType(2)
            }
        } else{
            binding.carDetailsSection.hide()
            fragment.viewModel.setVehicleType(null)
        }
    }
}
