/*
 * Attaches a MultiActionClickListener to a checkbox, passing it the checkbox, the edit text, the
 * callback and the constant 1. A null checkbox leaves nothing attached.
 */
package com.lanravik.sentinel.ui.helper

import android.widget.CheckBox
import com.google.android.material.textfield.TextInputEditText
import com.lanravik.sentinel.ui.fragment.MultiActionClickListener

fun vehicleLastFourDigitCheckState(
    checkBox: CheckBox?,
    editText: TextInputEditText?,
    checkedState: (Boolean) -> Unit = {}
) {
    // The callback defaults to doing nothing when the caller omits it.
    checkBox?.setOnClickListener(
        MultiActionClickListener(
            checkBox,
            editText,
            checkedState,
            1
        )
    )
}
