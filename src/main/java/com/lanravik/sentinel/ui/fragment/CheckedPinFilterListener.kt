/*
 * Switches the plate input between two entry modes when a compound button toggles: checked gives a
 * short numeric entry, unchecked a longer text entry with extra character filters.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.InputFilter
import android.text.InputType
import android.widget.CompoundButton
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter
import app.databinding.FragmentAddRegularVisitorBinding

internal class CheckedPinFilterListener(private val binding: FragmentAddRegularVisitorBinding) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            // Assigning the array replaces every filter set earlier, so once checked, the
            // 8-character limit and both character filters no longer apply and only 4 characters
            // are accepted.
            binding.plateInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            binding.plateInput.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.plateInput.filters = arrayOf(
                InputFilter.LengthFilter(8),
                SpecialCharInputFilter(),
                CharTypeInputFilter()
            )
            binding.plateInput.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

}
