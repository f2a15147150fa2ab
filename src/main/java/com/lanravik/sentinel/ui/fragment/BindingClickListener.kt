/*
 * Clears a search or filter on click, choosing one of three actions by mode and casting the
 * untyped target, owner and extra arguments to the types that action needs. Mode 0 and any mode
 * other than 1 clear a search field and its list, but only while the icon's tag shows the cross
 * drawable; they then set the field text and hide the keyboard. Mode 1 removes a chip from a
 * bottom sheet filter and re-enables unit search. If the arguments do not match the mode, the
 * casts throw ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.databinding.LayoutCommercialVehicleListBinding
import app.databinding.FragmentRegularVisitorInsideBinding
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hideKeyboardFromFocus

class BindingClickListener(
    private val target: Any?,
    private val owner: Any?,
    private val mode: Int,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Mode 0 expects an ImageView, a CommercialVehicleListFragment and a
                // LayoutCommercialVehicleListBinding, in that order.
                val clearFilter = target as ImageView
                val fragment = owner as CommercialVehicleListFragment
                val binding = extra as LayoutCommercialVehicleListBinding

                // Only acts while the icon carries the drawable tag set by the search callback
                if (clearFilter.tag == R.drawable.ic_cross_black) {
                    // Running inside with(fragment) lets binding.resetView() resolve against the
                    // fragment's members as well as the binding's.
                    with(fragment) { binding.resetView() }
                    binding.etSearchByVehicleNumber.setText(R.string.cleared_input_text)
                    fragment.requireActivity().hideKeyboardFromFocus()
                }
            }

            1 -> {
                val dialogFragment = target as FilterBottomSheetFragment
                val chipGroup = owner as ChipGroup
                val chip = extra as Chip

                // Drops the block selection from the filter state, then removes its chip and
                // re-enables the unit search field.
                dialogFragment.filterState.blockId = null
                chipGroup.removeView(chip)
                val autoCompleteTextView: AutoCompleteTextView =
                    dialogFragment.binding.root.findViewById(R.id.autoCompleteUnitSearch)
                autoCompleteTextView.isEnabled = true
            }
            else -> {
                // Any mode other than 0 or 1 lands here, including the 2 that
                // FragmentActionListener passes with the secondary search icon.
                val clearFilter = target as ImageView
                val fragment = owner as RegularVisitorInsideFragment
                val binding = extra as FragmentRegularVisitorInsideBinding

                if (clearFilter.tag == R.drawable.ic_cross_black) {
                    fragment.resetSecondaryList(binding)
                    binding.secondarySearch.setText(R.string.cleared_input_text)
                    fragment.requireActivity().hideKeyboardFromFocus()
                }
            }
        }
    }
}
