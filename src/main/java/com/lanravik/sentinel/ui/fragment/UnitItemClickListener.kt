/*
 * When a unit is picked from the autocomplete dropdown, clears the search text and adds that unit
 * as a chip in the filter sheet's unit chip group.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.google.android.material.chip.ChipGroup
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.UnitEntity

class UnitItemClickListener(
    private val unitSearchInput: AutoCompleteTextView,
    private val filterSheet: FilterBottomSheetFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        unitSearchInput.setText(null)

        // The dropdown adapter's items must be UnitEntity, or this cast throws.
        val selectedUnit = parent.getItemAtPosition(position) as UnitEntity

        val view = filterSheet.binding.root
        val chipGroupUnit = view.findViewById<ChipGroup>(R.id.unitChipGroup)

        filterSheet.addChip(selectedUnit, chipGroupUnit)

    }
}
