/*
 * Turns each value emitted to a LiveData into one of several screen-specific UI updates, with the
 * branch fixed by caseId at construction. For each case, viewHolder and rowHolder are cast to the
 * fragment, binding, flag or page data that branch expects. A caller must pair caseId with
 * matching holders, or the first emission throws ClassCastException. Most branches take the
 * fragment from viewHolder and its binding from rowHolder, but case 8 takes them the other way
 * round, and cases 1, 4 and 10 carry a Boolean flag instead of a fragment. The only state kept
 * between emissions is the nested observer that case 9 registers and each later emission swaps
 * out.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.ui.adapter.CompanyCheckAdapter
import com.lanravik.sentinel.ui.adapter.EcommerceListAdapter
import com.lanravik.network.model.FindParkingModel
import com.lanravik.network.model.VehicleModel
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.EcommerceListState
import com.lanravik.sentinel.state.SelectCompanyState
import com.lanravik.sentinel.state.VehicleEntryFlatSelectionState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.DeliveryEntryForNewBinding
import app.databinding.FlatSelectionBinding
import app.databinding.FormCardBinding
import app.databinding.ListScreenBinding
import app.databinding.FragmentSelectCompanyBinding
import app.databinding.FragmentRegularVisitorEditBinding
import app.databinding.FragmentVisitorHistoryBinding
import app.databinding.FragmentCommercialVehicleHistoryBinding
import app.databinding.VehicleSearchBinding

/**
 * Observer shared by several screens; [caseId] selects which screen's update runs
 * and how [viewHolder] and [rowHolder] are interpreted.
 */
class ActionObserver(val caseId: Int, val viewHolder: Any?, val rowHolder: Any?) : Observer<Any?> {
    /**
     * Set only by case 9. It holds the observer now registered on the visitor history view model's
     * stateLiveData, so the next emission can unregister it.
     */
    private var historyObserver: VisitorHistoryObserver? = null

    /**
     * Casts to generic types such as List<VehicleModel.Row> or PageData<...> are unchecked, so
     * only the outer type is verified here. A wrong element type fails later, where an element is
     * read.
     */
    override fun onChanged(value: Any?) {
        when(caseId) {
            0 -> {
                val fragment = viewHolder as CommercialVehicleHistoryFragment
                val binding = rowHolder as FragmentCommercialVehicleHistoryBinding
                val rows = value as List<VehicleModel.Row>
                // An empty list with no active pager attaches the view model's base pager instead
                // of submitting rows. Once activePager exists, it is attached and the rows are
                // submitted as they are, so an empty list is also submitted.
                if (rows.isEmpty() && fragment.viewModel.activePager == null) {
                    binding.rvVehicleList.attachPager(fragment.viewModel.pager)
                } else {
                    fragment.viewModel.activePager?.let {
                        binding.rvVehicleList.attachPager(it)
                    }
                    fragment.adapter.submitList(rows)
                }
            }
            1 -> {
                val isInitial = viewHolder as Boolean
                val binding = rowHolder as FragmentCommercialVehicleHistoryBinding
                val result = value as PageData<VehicleModel.Row>
                // The empty-state view changes only when the flag is false: null or empty items
                // show noDataFound, and anything else hides it. With the flag true, the emission
                // is ignored.
                if (!isInitial) {
                    if (result.items == null || result.items?.isEmpty() == true) {
                        binding.noDataFound.show()
                    } else {
                        binding.noDataFound.hide()
                    }
                }
            }
            2 -> {
                val fragment = viewHolder as DeliveryEntryForNewFragment
                val binding = rowHolder as DeliveryEntryForNewBinding
                val state = value as EcommerceListState
                // A new adapter is built on every emission from state.commonEcomProvider, with a
                // CompanyListHandler wrapping the fragment, and it replaces the previous adapter.
                binding.companyList.adapter = EcommerceListAdapter(state.commonEcomProvider, CompanyListHandler(fragment))
            }
            3 -> {
                val fragment = viewHolder as DeliveryHistoryFragment
                val binding = rowHolder as ListScreenBinding
                val rows = value as List<VisitorLogModel.VisitorLogResult>
                // Same rule as case 0, keyed on pagingSource instead of activePager.
                if (rows.isEmpty() && fragment.viewModel.pagingSource == null) {
                    binding.rvVisitorHistory.attachPager(fragment.viewModel.pager)
                } else {
                    fragment.viewModel.pagingSource?.let {
                        binding.rvVisitorHistory.attachPager(it)
                    }
                    fragment.adapter.submitList(rows)
                }
            }
            4 -> {
                val isInitial = viewHolder as Boolean
                val binding = rowHolder as ListScreenBinding
                val result = value as PageData<VisitorLogModel.VisitorLogResult>
                // Unlike case 1, this branch acts when the flag is true, and a false flag leaves
                // noDataFound as it was. Example: items = emptyList() with isInitial true shows
                // it.
                if (isInitial) {
                    if (result.items == null || result.items?.isEmpty() == true) {
                        binding.noDataFound.show()
                    } else {
                        binding.noDataFound.hide()
                    }
                }
            }
            5 -> {
                val fragment = viewHolder as RegularVisitorEditFragment
                val binding = rowHolder as FragmentRegularVisitorEditBinding
                val rows = value as List<String>
                // requireContext() throws if the fragment is not attached when the value arrives.
                // The adapter is installed through post, so it lands after the view's pending
                // work, while the item click listener is set at once.
                val adapter = ArrayAdapter<String>(fragment.requireContext(), R.layout.item_spinner_text, R.id.text1, rows)
                binding.vehicleTypeInput.apply {
                    post(AdapterSetterRunnable(0, binding.vehicleTypeInput, adapter))
                }
                binding.vehicleTypeInput.setOnItemClickListener(ServiceProviderCategoryClickListener(fragment))
            }
            6 -> {
                val fragment = viewHolder as ResidentVehicleSearchFragment
                val binding = rowHolder as VehicleSearchBinding
                val rows = value as List<String>
                // With no activity, the previous listAdapter is kept. The posted block installs
                // whatever listAdapter holds when it runs, which may be null if no build has
                // succeeded yet.
                val activity = fragment.activity
                if (activity != null) {
                    fragment.listAdapter = ArrayAdapter(activity, R.layout.item_spinner_text, R.id.text1, rows)
                }
                binding.makeInput.apply {
                    post { binding.makeInput.setAdapter(fragment.listAdapter) }
                }
                binding.makeInput.setOnItemClickListener(ResidentVehicleItemClickListener(fragment))
            }
            7 -> {
                val fragment = viewHolder as SelectCompanyFragment
                val binding = rowHolder as FragmentSelectCompanyBinding
                val state = value as SelectCompanyState
                // A click on a company goes straight to the view model, and the adapter is rebuilt
                // for each new state.
                binding.list.adapter = CompanyCheckAdapter(state.companyList) { company -> fragment.viewModel.onClickVehicleServiceProvider(company) }
            }
            8 -> {
                // Here the holders are swapped: rowHolder is the fragment and viewHolder is the
                // binding.
                val fragment = rowHolder as VehicleEntryWithFlatSelection
                val binding = viewHolder as FlatSelectionBinding
                // The state may be null. A null state, a null unitList or an empty unitList hides
                // startGroup, and any non-empty list shows it.
                val state = value as VehicleEntryFlatSelectionState?
                if (state == null || state.unitList == null || state.unitList?.isEmpty() == true) {
                    binding.startGroup.visibility = View.GONE
                } else {
                    binding.startGroup.visibility = View.VISIBLE
                }
                // Models are rebuilt whenever unitList is non-null, so an empty list still reaches
                // UnitListBuilder, while a null one leaves the previous models in place.
                state?.unitList?.let {
                    binding.list.withModels(UnitListBuilder(it, fragment))
                }
            }
            9 -> {
                val fragment = viewHolder as VisitorHistoryFragment
                val binding = rowHolder as FragmentVisitorHistoryBinding
                // Each emission replaces the previously registered observer with one carrying
                // this paging state.
                val pageState = value as PagingState
                // Removing the old observer first keeps a single VisitorHistoryObserver on
                // stateLiveData. Without it, every emission would add another observer holding an
                // older paging state, and all of them would react to later state changes.
                historyObserver?.let { fragment.viewModel.stateLiveData.removeObserver(it) }
                historyObserver = VisitorHistoryObserver(pageState, binding, fragment)
                // The fragment is the lifecycle owner, so LiveData stops delivering to this
                // observer once that owner is destroyed.
                fragment.viewModel.stateLiveData.observe(fragment, historyObserver!!)
            }
            10 -> {
                val fragment = viewHolder as VisitorVehicleHistoryFragment
                val result = rowHolder as PageData<VisitorLogModel.VisitorLogResult>
                val isInitial = value as Boolean
                // Items are submitted only when the flag is false, and a true flag leaves the
                // adapter untouched.
                if (!isInitial) {
                    val items = result.items
                    fragment.adapter.submitList(items)
                }
            }
            else -> {
                val fragment = viewHolder as WrongParkingFragment
                val binding = rowHolder as FormCardBinding
                val response = value as FindParkingModel.Response
                // The response is stored on the fragment before any view is filled. A null name
                // part renders as the text "null" in the subtitle.
                fragment.parkingResponse = response
                binding.subtitle.text = "${response.parkingInformation?.firstName} ${response.parkingInformation?.lastName}"
                // One unit shows block-unit, so block A, unit 101 gives A-101. More units append
                // the extra count, so three units give A-101 +2. A null or empty unit list leaves
                // totalUnits unchanged.
                if (response.unit?.size == 1) {
                    binding.totalUnits.text = "${response.unit!![0].blockName}-${response.unit!![0].unitNumber}"
                } else if ((response.unit?.size ?: 0) > 1) {
                    binding.totalUnits.text = "${response.unit!![0].blockName}-${response.unit!![0].unitNumber} +${response.unit?.size!!.minus(1)}"
                }
                // Counts parking spaces across all units, treating a null space list as zero.
                // Units with 2 and 1 spaces give 3.
                var parkingCount = 0
                for (unit in response.unit ?: listOf()) {
                    parkingCount += unit.parkingSpaces?.size ?: 0
                }
                // One space shows its label, and more show the first label plus the rest, so a
                // count of 3 with first label P1 gives P1 +2. Zero leaves caption unchanged. The
                // first label is taken in unit order.
                if (parkingCount == 1) {
                    binding.caption.text = response.unit?.flatMap { it.parkingSpaces.orEmpty() }?.firstOrNull()?.parkingLabel
                } else if (parkingCount > 1) {
                    binding.caption.text = "${response.unit?.flatMap { it.parkingSpaces.orEmpty() }?.firstOrNull()?.parkingLabel} +${parkingCount - 1}"
                }
                // The card is shown on every emission, after all fields are set.
                binding.card.show()
            }
        }
    }
}
