package com.lanravik.sentinel.ui.helper

import android.text.InputFilter
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter

/**
 * Ties a vehicle number field to its "last four digits" check box.
 */
object CheckBoxBinder {

    /**
     * Sets the plate rules for the box's state at bind time and again on every change. Checked,
     * the plate is at most 4 digits; otherwise it is up to 8 text characters passed through both
     * character filters.
     */
    @JvmStatic
    fun bindVehicleCheckBox(checkBox: CheckBox, vehicleNumber: EditText) {
        applyPlateRules(vehicleNumber, checkBox.isChecked)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            applyPlateRules(vehicleNumber, isChecked)
        }
    }

    private fun applyPlateRules(vehicleNumber: EditText, lastFourDigits: Boolean) {
        if (lastFourDigits) {
            vehicleNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            vehicleNumber.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            vehicleNumber.filters = arrayOf(
                InputFilter.LengthFilter(8),
                SpecialCharInputFilter(),
                CharTypeInputFilter()
            )
            vehicleNumber.inputType = InputType.TYPE_CLASS_TEXT
        }
    }
}
