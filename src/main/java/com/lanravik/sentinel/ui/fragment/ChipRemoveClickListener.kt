/*
 * On click, clears the filter's unitId, removes the chip from its group and enables the block
 * search field again.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanravik.sentinel.R

class ChipRemoveClickListener(val fragment: FilterBottomSheetFragment, val chipGroup: ChipGroup, val chip: Chip) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.filterState.unitId = null
        chipGroup.removeView(chip)
        fragment.binding.root.findViewById<AutoCompleteTextView>(R.id.autoCompleteBlockSearch).isEnabled = true
    }

}
