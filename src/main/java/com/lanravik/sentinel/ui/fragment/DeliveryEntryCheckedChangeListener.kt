/*
 * Handles the yes/no radio choice on a delivery entry form: choosing radioYes shows the additional
 * visitor section, and any other choice hides it, marks the vehicle status as no in the view model
 * and hides the keyboard.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.RadioGroup
import com.lanravik.sentinel.R
import app.databinding.DeliveryEntryForNewBinding
import com.lanravik.sentinel.util.hideKeyboardFromFocus

class DeliveryEntryCheckedChangeListener(
    val fragment: DeliveryEntryForNewFragment,
    val binding: DeliveryEntryForNewBinding,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        if (checkedId == R.id.radioYes) {
            binding.additionalVisitorSection.visibility = View.VISIBLE
        } else {
            binding.additionalVisitorSection.visibility = View.GONE
            fragment.viewModel.setVehicleCheckedStatusNo(true)
            fragment.requireActivity().hideKeyboardFromFocus()
        }
    }

}
