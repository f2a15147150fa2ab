/*
 * One Observer serves five screens: caseId decides how host, receiver and each emitted value are
 * cast and used. Each branch casts all three to the types that case expects, so a wrong pairing
 * throws ClassCastException on the first emission. The roles swap: in case 0 the host is the
 * binding and the receiver is the fragment, while in every other case the host is the fragment.
 * Cases 0 and 2 rebuild unit lists, case 1 submits history items, case 3 fills a dropdown, and any
 * other id filters vehicle entries.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.lanravik.network.model.VisitorDetails
import com.lanravik.network.model.VisitorLog
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PageData
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.EntryWithFlatSectionState
import com.lanravik.sentinel.ui.adapter.UnitListAdapter
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.EntryWithFlatSelectionBinding
import app.databinding.FormFieldsBinding
import app.databinding.SearchRecyclerBinding
import app.databinding.FragmentWithVehicleBinding

class SwitchingStateObserver2(
    val caseId:Int,
    private val host: Any,
    private val receiver: Any
) :Observer<Any?>{


    override fun onChanged(value: Any?){

        when(caseId){
            0 -> {
                val binding = host as EntryWithFlatSelectionBinding
                val fragment : EntryWithFlatSelectionFragment = receiver as EntryWithFlatSelectionFragment
                val state = value as EntryWithFlatSectionState

                // The group entry button is hidden when the unit list is null or empty.
                binding.groupEntryBtn.visibility =
                    if (state.unitList.isNullOrEmpty()) View.GONE else View.VISIBLE
                // When unitList is null, the models are not rebuilt, so the list keeps its
                // previous contents.
                state.unitList?.let { unitList ->
                    binding.itemList.withModels(UnitListLambda(unitList, fragment))
                }
            }
            1 -> {
                val fragment : RegularVisitorHistoryFragment = host as RegularVisitorHistoryFragment
                // The page data comes from the constructor, not from the emission, so the items
                // submitted are the ones captured when this observer was built.
                val pagingData : PageData<VisitorLogModel.VisitorLogResult> = receiver as PageData<VisitorLogModel.VisitorLogResult>
                val state  = value as Boolean

                // Only a false value submits the items; a true value leaves the adapter unchanged.
                if(!state){
                    fragment.historyAdapter.submitList(pagingData.items)
                }
            }
            2 -> {
                val fragment: SelectUnitFragment = host as SelectUnitFragment
                val binding : SearchRecyclerBinding = receiver as SearchRecyclerBinding
                val state = value as BlockUnitsState

                val units = state.units

                // Each emission builds a new adapter and stores it on the fragment, so other code
                // reading fragment.unitListAdapter sees the newest one.
                fragment.unitListAdapter = UnitListAdapter(units,
                    fragment.holderViewModel, fragment.holderViewModel.selectionType)
                binding.recyclerView.adapter = fragment.unitListAdapter
            }

            3 -> {
                val fragment: VisitorEntryFragment = host as VisitorEntryFragment
                val binding : FormFieldsBinding = receiver as FormFieldsBinding
                val state  = value as List<String>

                val unitOptions = state

                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.item_dropdown,
                    R.id.textView,
                    unitOptions
                )



                // Posting defers setting the adapter to the view's message queue on the main
                // thread.
                binding.stateInfoField.post {
                    binding.stateInfoField.setAdapter(adapter)
                }
            }
            else -> {
                val fragment: WithVehicleFragment = host as WithVehicleFragment
                val binding : FragmentWithVehicleBinding = receiver as FragmentWithVehicleBinding
                val pagingData = value as PageData<VisitorDetails>

                val backendFiltered = pagingData.items

                // Keep only entries that have a vehicle number
                fragment.vehicles = backendFiltered.filterTo(ArrayList()) { details ->
                    !details.vehicleNo.isNullOrEmpty()
                }
                // The filter drops entries whose vehicleNo is null or empty. For example, if a
                // page holds three entries and only one has a vehicle number, the adapter gets one
                // item and noDataFound is hidden. If none has one, the list is empty and
                // noDataFound is shown.
                fragment.adapter.submitList(fragment.vehicles)
                if(fragment.vehicles.isNullOrEmpty()){
                    binding.noDataFound.show()
                }else{
                    binding.noDataFound.hide()
                }
            }
        }

    }

}
