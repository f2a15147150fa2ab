/*
 * Switches the vehicle number field between two input modes when a toggle changes. Checked allows
 * at most 4 characters on a numeric keyboard, and unchecked allows at most 8 text characters
 * passed through two more character filters.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.InputFilter
import android.text.InputType
import android.widget.CompoundButton
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter
import app.databinding.DeliveryEntryForNewBinding
import logging.AppLogger

class PasscodeModeListener(
    private val binding: DeliveryEntryForNewBinding,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            AppLogger.log("4")
            // Assigning filters replaces the whole array, so the other mode's limit and filters no
            // longer apply.
            binding.vehicleNumberInput.filters = arrayOf(InputFilter.LengthFilter(4))
            binding.vehicleNumberInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
        else {
            AppLogger.log("8")
            binding.vehicleNumberInput.filters = arrayOf(InputFilter.LengthFilter(8), SpecialCharInputFilter(), CharTypeInputFilter())
            binding.vehicleNumberInput.inputType = InputType.TYPE_CLASS_TEXT
        }
    }
}
