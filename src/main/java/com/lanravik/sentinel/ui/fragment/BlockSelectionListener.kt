/*
 * Handles a pick from an autocomplete dropdown: it clears the search text, takes the picked
 * BlockEntity from the adapter and passes it to the fragment's addChip with the blockChipGroup
 * found in the fragment's root view.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.google.android.material.chip.ChipGroup
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.BlockEntity

class BlockSelectionListener(val searchInput: AutoCompleteTextView, val fragment: FilterBottomSheetFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
        searchInput.setText(null)
        // The cast expects the adapter to hold BlockEntity items, so any other item type throws
        // ClassCastException here.
        val block = adapterView.getItemAtPosition(position) as BlockEntity
        fragment.apply {
            val blockChipGroup = binding.root.findViewById<ChipGroup>(R.id.blockChipGroup)
            addChip(block, blockChipGroup)
        }
    }
}
