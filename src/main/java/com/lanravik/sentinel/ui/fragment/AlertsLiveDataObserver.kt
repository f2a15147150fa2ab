/*
 * Routes one LiveData callback to one of several screens, chosen by caseId. Each branch casts
 * target, binding and the emitted value to that screen's types, then refreshes a list, a dropdown
 * or an empty-state view. The constructor arguments must match the casts of the branch that caseId
 * picks, or onChanged throws ClassCastException. The dropdown branches build an ArrayAdapter and
 * post a runnable to the dropdown view, so the adapter is applied outside this callback.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.lanravik.paging.PageData
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.AlertsState
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.AlertsBinding
import app.databinding.FragmentRegularVisitorDetailsEditBinding
import app.databinding.EpoxyListBinding
import app.databinding.SearchBinding
import app.databinding.FragmentVehicleEntryBinding
import com.lanravik.network.model.Block
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.listItem
import com.lanravik.sentinel.util.safeNavigate

class AlertsLiveDataObserver(val caseId: Int, val target: Any, val binding: Any) :
    Observer<Any> {

    override fun onChanged(value: Any) {
        when (caseId) {
            0 -> {
                val target = target as AlertsFragment
                val binding = binding as AlertsBinding
                val state = value as AlertsState
                // The fragment's alerts collection is emptied and refilled in place, so it mirrors
                // the newest state, and that same collection is passed to populateAlertList.
                target.alerts.apply {
                    clear()
                    addAll(state.list)
                    target.populateAlertList(binding, this)
                }
                // The image is shown only when the list is empty; one or more alerts hide it.
                if (state.list.isNotEmpty()) binding.imageView.hide() else binding.imageView.show()
            }

            1 -> {
                val target = target as RegularVisitorDetailsEditFragment
                val binding = binding as FragmentRegularVisitorDetailsEditBinding
                val list = value as List<String>
                val adapter = ArrayAdapter(
                    target.requireContext(),
                    R.layout.item_spinner_text,
                    R.id.spinner_txt,
                    list
                )
                // The adapter is passed to BindingRunnable with case 0, and post runs it later on
                // the UI thread rather than inside this callback.
                binding.visitorDropdown.post(
                    BindingRunnable(
                        0,
                        binding,
                        adapter
                    )
                )
            }
            //RegularVisitorHistory
            2 -> {
                val target = target as RegularVisitorHistoryFragment
                val binding = binding as SearchBinding
                val value = value as List<VisitorLogModel.VisitorLogResult>
                // With no results and no paged list yet, the recycler attaches the view model's
                // pager; otherwise any existing paged list is attached and the results are
                // submitted to the adapter.
                if (value.isEmpty() && target.viewModel.pagedList == null)
                    binding.rvVisitorHistory.attachPager(target.viewModel.pager)
                else {
                    target.viewModel.pagedList?.let {
                        binding.rvVisitorHistory.attachPager(it)
                    }
                    target.historyAdapter.submitList(value)
                }
            }

            3 -> {
                // Here target holds a Boolean flag. The no-data view changes only while the flag
                // is true: it is shown for null or empty items and hidden otherwise.
                val cachedFlag = target as Boolean
                val binding = binding as SearchBinding
                val data = value as PageData<*>
                if (cachedFlag) {
                    if (data.items.isNullOrEmpty())
                        binding.noDataFound.show()
                    else binding.noDataFound.hide()
                }
            }

            4 -> {
                // The roles are swapped in this branch: the target field holds the
                // EpoxyListBinding and the binding field holds the fragment.
                val binding = this.target as EpoxyListBinding
                val target = this.binding as SelectBlockFragment
                val value = value as List<*>
                binding.recyclerView.withModels {
                    // For three blocks, the row ids are 0EPOXY_FLAG, 1EPOXY_FLAG and 2EPOXY_FLAG.
                    value.map { (it as BlockAndBlockSpecificUnits).blocks }.forEachIndexed { index, block ->
                        listItem {
                            // One row per block, keyed by its position.
                            id("${index}EPOXY_FLAG")
                            blockName(block.blockName)
                            onClickBlockName {
                                // The chosen block goes with the visitor to the unit picker.
                                target.navArgs.visitorData?.copy(
                                    block = Block(block.blockId.toLong(), block.blockName, block.propertyId?.toLong())
                                ).also {
                                    // The block id and property id are converted to Long, and a
                                    // null property id stays null.
                                    target.safeNavigate(NavigateToSelectUnitsDirections(it, index))
                                }
                            }
                        }
                    }
                }
            }

            5 -> {
                val target = target as VehicleEntryFragment
                val binding = binding as FragmentVehicleEntryBinding
                val typesList = value as List<String>
                // Nothing happens when the fragment has no activity. Otherwise the adapter is
                // stored on the fragment before the runnable is posted.
                target.activity?.run {
                    target.dropdownAdapter =
                        ArrayAdapter(this, R.layout.item_spinner_text, R.id.spinner_txt, typesList)
                    binding.vehicleTypeSpinner.post(
                        AdapterSetterRunnable(1, binding, target)
                    )
                }
            }
            //VisitorHistoryFragment
            else -> {
                // This branch serves every caseId not listed above. Here binding holds a PageData
                // and value is a first-load flag, and items are submitted only when the flag is
                // false.
                val target = target as VisitorHistoryFragment
                val binding = binding as PageData<*>
                val isFirstLoad = value as Boolean
                if (!isFirstLoad)
                    target.adapter.submitList(binding.getItems() as List<VisitorLogModel.VisitorLogResult>)
            }
        }
    }
}
