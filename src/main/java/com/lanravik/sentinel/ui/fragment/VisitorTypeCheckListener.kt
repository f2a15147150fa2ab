/*
 * Switches the add-visitor form between driver and non-driver layouts when the visitor type radio
 * changes, and opens or hides the keyboard on the address field to match.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.RadioGroup
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hideKeyboard
import com.lanravik.sentinel.util.showKeyboard
import app.databinding.AddNewVisitorBinding

class VisitorTypeCheckListener(
    private val fragment: AddNewVisitorFragment,
    private val binding: AddNewVisitorBinding
) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int,
    ) {
        when (checkedId) {
            // Choosing driver shows the vehicle details group. Only if the address field lacks
            // focus does it focus the field and open the keyboard, so a field that already has
            // focus is left alone.
            R.id.driver -> {
                binding.groupVehicleDetails.visibility = View.VISIBLE
                binding.addressInput.run{
                    if(!isFocused) {
                        requestFocus()
                        showKeyboard(this.context, this)
                    }
                }
            }
            else -> {
                binding.groupVehicleDetails.visibility = View.GONE
                fragment.viewModel.refreshForm()
                binding.addressInput.run{
                    hideKeyboard(this.context, this)
                }
            }
        }
    }
}
