/*
 * Serves two click behaviours chosen by type. Type 0 treats the first parameter as an icon and
 * acts only when the icon is tagged with the close drawable: it resets the guest list, sets the
 * search text and hides the keyboard. Any other type treats the first parameter as a checkbox that
 * switches a paired input field between numeric and filtered text entry, then reports the checked
 * state to the callback.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.CharTypeInputFilter
import com.lanravik.sentinel.util.SpecialCharInputFilter
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import app.databinding.SwipeListBinding

public class MultiActionClickListener(
    private val param1: View,
    private val param2: Any?,
    private val param3: Any?,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {

            0 -> {
                val view = param1 as ImageView
                val frag = param2 as GuestListFragment
                val binding = param3 as SwipeListBinding

                // The tag holds a drawable id, so the icon's current look can be compared. Any
                // other tag makes the click do nothing.
                if (view.tag == R.drawable.ic_close) {
                    frag.resetView(binding)
                    binding.searchInput.setText(R.string.cleared_input_text)
                    frag.requireActivity().hideKeyboardFromFocus()
                }
            }

            else -> {
                val checkBox = param1 as CheckBox
                val inputField = param2 as EditText?
                val callback = param3 as (Boolean) -> Unit

                // Checked allows at most 4 digits. Unchecked allows up to 8 characters of plain
                // text passed through both character filters. A null input field skips this step,
                // but the callback still runs.
                if (checkBox.isChecked) {
                    inputField?.apply {
                        filters = arrayOf(InputFilter.LengthFilter(4))
                        inputType = InputType.TYPE_CLASS_NUMBER
                    }
                } else {
                    inputField?.apply {
                        filters = arrayOf(
                            InputFilter.LengthFilter(8),
                            SpecialCharInputFilter(),
                            CharTypeInputFilter()
                        )
                        inputType = InputType.TYPE_CLASS_TEXT
                    }
                }

                callback.invoke(checkBox.isChecked)
            }
        }
    }
}
