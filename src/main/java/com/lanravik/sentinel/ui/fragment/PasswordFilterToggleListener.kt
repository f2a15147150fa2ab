/*
 * Switches the nameInput field between two input modes when the compound button is toggled.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.InputFilter
import android.text.InputType
import android.widget.CompoundButton
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter

class PasswordFilterToggleListener(private val binding: FragmentRegularVisitorDetailsEditBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            // Assigning filters replaces the whole array, so the checked state keeps only a
            // 4-character limit and numeric input.
            binding.nameInput.filters = arrayOf(InputFilter.LengthFilter(4))
            binding.nameInput.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            // The unchecked state allows up to 8 text characters and puts the two custom filters
            // back.
            binding.nameInput.filters = arrayOf(InputFilter.LengthFilter(8), SpecialCharInputFilter(), CharTypeInputFilter())
            binding.nameInput.inputType = InputType.TYPE_CLASS_TEXT
        }
    }
}
