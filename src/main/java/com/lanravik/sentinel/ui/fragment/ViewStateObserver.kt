/*
 * Reacts to LiveData emissions for several screens through one Observer, and kind selects how
 * owner and each value are cast and handled. Kinds 0 and 1 toggle progress indicators. Kind 2 and
 * the default kind turn error states into short toasts, kind 3 fills the unit search dropdown and
 * restores a selected unit chip, and kind 4 toggles the no-data view. An owner or value of the
 * wrong type for the kind throws a ClassCastException on emission.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.Observer
import app.databinding.LayoutCommercialVehicleListBinding
import app.databinding.GuardApprovalListBinding
import com.google.android.material.chip.ChipGroup
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.R
import com.lanravik.sentinel.db.model.UnitEntity
import com.lanravik.sentinel.state.EntryWithFlatSectionErrorState
import com.lanravik.sentinel.state.SearchState
import com.lanravik.sentinel.state.VehicleEntryErrorState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToastResource
import com.lanravik.paging.PageData
import android.widget.Toast

class ViewStateObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as CheckpointsBottomSheetFragment
                val state = data as SearchState
                if (state.isSearchOnProgress) {
                    fragment.binding.progressBar.show()
                } else {
                    fragment.binding.progressBar.hide()
                }
            }
            1 -> {
                val binding = owner as LayoutCommercialVehicleListBinding
                val pagingState = data as PagingState
                if (pagingState is PagingState.Loading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                    // Any state other than Loading also stops the pull-to-refresh spinner.
                    binding.refreshLayout.isRefreshing = false
                }
            }
            2 -> {
                val fragment = owner as DeliveryEntryWithFlatSelectionFragment
                // A null error state is allowed, and null is then passed on as the message
                // resource.
                val errorState = data as EntryWithFlatSectionErrorState?
                fragment.showFragmentToastResource(errorState?.noUnitSelected, Toast.LENGTH_SHORT)
            }
            3 -> {
                val fragment = owner as FilterBottomSheetFragment
                val unitEntries = data as List<UnitEntity>
                // Without an attached context the adapter is null, and that null is still posted
                // to the view.
                val flatAdapter = fragment.context?.let {
                    ArrayAdapter(it, android.R.layout.simple_dropdown_item_1line, unitEntries)
                }
                val autoCompleteTextView = fragment.binding.root.findViewById<AutoCompleteTextView>(R.id.autoCompleteUnitSearch)
                // The adapter is handed to AdapterAssignRunnable, which View.post runs later on
                // the UI thread rather than inside this callback.
                autoCompleteTextView.post(AdapterAssignRunnable(autoCompleteTextView, flatAdapter))
                autoCompleteTextView.setOnItemClickListener(UnitItemClickListener(autoCompleteTextView, fragment))
                // unitId is converted to Long for the comparison. Every unit with that id gets a
                // chip, and this runs again on each emission.
                if (fragment.filterState.unitId != null) {
                    for (unit in unitEntries) {
                        if (unit.id == fragment.filterState.unitId?.toLong()) {
                            val chipGroup = fragment.binding.root.findViewById<ChipGroup>(R.id.unitChipGroup)
                            fragment.addChip(unit, chipGroup)
                        }
                    }
                }
            }
            4 -> {
                val binding = owner as GuardApprovalListBinding
                val pageData = data as PageData<*>
                val items = pageData.items
                val noDataFound = binding.noDataFound
                // A null item list and an empty one are treated alike.
                if (items == null || items.isEmpty()) {
                    noDataFound.show()
                } else {
                    noDataFound.hide()
                }
            }
            else -> {
                val fragment = owner as VehicleEntryFragment
                val errorState = data as VehicleEntryErrorState
                // All four fields are passed on one after another, so a single state can request
                // several toasts.
                fragment.showFragmentToastResource(errorState.cabNoSelectError, Toast.LENGTH_SHORT)
                fragment.showFragmentToastResource(errorState.noImageError, Toast.LENGTH_SHORT)
                fragment.showFragmentToastResource(errorState.vehicleNumber, Toast.LENGTH_SHORT)
                fragment.showFragmentToastResource(errorState.vehicleTypeError, Toast.LENGTH_SHORT)
            }
        }
    }
}
