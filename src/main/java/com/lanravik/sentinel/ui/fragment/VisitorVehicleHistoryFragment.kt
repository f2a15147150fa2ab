/*
 * Shows a paged history of vehicle visitor logs that can be narrowed by date range, unit and
 * block, and searched by text. The current filter lives in the request field, which starts from
 * the same defaults the view model is built with. The filter sheet, the reset link and the search
 * box each replace or reuse that request and then call runFilteredQuery. The selectedFilter label
 * shows both the count from updateFilterSummary and paging error text. The progress bar and the
 * swipe indicator follow the pager's source state.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.VisitorLogCompactAdapter
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.getDateAfterDays
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.VisitorVehicleHistoryViewModel
import app.databinding.FragmentVisitorVehicleHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class VisitorVehicleHistoryFragment : BaseFragment(), VisitorLogCompactAdapter.CompactVisitorClickListener,
    FilterBottomSheetFragment.FilterListener {
    lateinit var bindValue: FragmentVisitorVehicleHistoryBinding

    override val layoutId: Int
        get() = R.layout.fragment_visitor_vehicle_history

    override var fragmentVisibility: Int = View.GONE

    override val navVisibility: Int
        get() = View.VISIBLE

    /**
     * Both default dates are computed once, when the fragment instance is created. Reset and the
     * change check in updateFilterSummary compare against these stored values, not against the
     * current day.
     */
    val defaultToDate = getDateAfterDays(DEFAULT_VALUE)
    val defaultFromDate = getDateAfterDays(-1)

    val viewModel by viewModel<VisitorVehicleHistoryViewModel> {
        parametersOf(
            VisitorLogModel.VisitorLogRequest(
                fromDate = defaultFromDate, toDate = defaultToDate, isVehicleLog = "true"
            )
        )
    }

    /**
     * Holds the filter currently applied. It outlives the view, so a view rebuilt on the same
     * fragment instance may start with a non-default filter.
     */
    var request =
        VisitorLogModel.VisitorLogRequest(fromDate = defaultFromDate, toDate = defaultToDate, isVehicleLog = "true")

    lateinit var adapter: VisitorLogCompactAdapter
    var loading = false

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val binder = viewBinding as FragmentVisitorVehicleHistoryBinding
        bindValue = binder
        setViewModelGroups(viewModel)

        adapter = VisitorLogCompactAdapter(this@VisitorVehicleHistoryFragment)
        binder.rvVisitorHistory.adapter = adapter

        viewModel.historyPager.source.state.observe(viewLifecycleOwner) { state ->
            bindValue.refreshLayout.isRefreshing = state is PagingState.Loading
        }

        viewModel.visitorLogsView.observe(viewLifecycleOwner) { logs ->
            binder.selectedFilter.hide()
            adapter.submitList(logs)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            loading = it
        }

        viewModel.historyPager.source.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PagingState.Loading -> binder.progressBar.show()
                is PagingState.Error -> {
                    binder.progressBar.hide()
                    binder.selectedFilter.show()
                    binder.selectedFilter.text = state.error
                }
                else -> binder.progressBar.hide()
            }
        }

        // On a first build, request still equals the defaults, so the count is 0 and the view
        // model's initial request is left to load on its own. A nonzero count means a kept filter,
        // which must be queried again.
        if (updateFilterSummary() != 0) {
            viewModel.runFilteredQuery(request)
        }

        (activity as? MainActivity)?.filterIcon?.setDebouncedClickListener {
            FilterBottomSheetFragment(this, request).show(childFragmentManager, "FilterBottomSheetFragment")
        }

        // Resets all filters back to the default date range
        binder.tvReset.setOnClickListener {
            // A fresh default request replaces every field, including unitId and blockId. The
            // summary count therefore drops to 0, and both its label and the reset link are
            // hidden.
            request = VisitorLogModel.VisitorLogRequest(fromDate = defaultFromDate, toDate = defaultToDate, isVehicleLog = "true")
            updateFilterSummary()
            viewModel.runFilteredQuery(request)
        }

        subscriptionBag.add(
            binder.searchInput.textChanges()
                .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe { query ->
                    viewModel.searchQuery = query
                    viewModel.runFilteredQuery(request)
                }
        )
    }

    /**
     * Shows how many filters differ from the defaults and returns that count.
     */
    fun updateFilterSummary(): Int {
        // Each of the four checks adds at most one, so the count is 0 to 4. For example, a changed
        // fromDate plus a set unitId gives 2, and the label reads "2 filters selected". Empty or
        // null dates count as unchanged.
        var count = 0
        if (!request.fromDate.isNullOrEmpty() && request.fromDate != defaultFromDate) count++
        if (!request.toDate.isNullOrEmpty() && request.toDate != defaultToDate) count++
        if (request.unitId != null) count++
        if (request.blockId != null) count++
        when {
            count == 0 -> {
                bindValue.tvReset.hide()
                bindValue.selectedFilter.hide()
            }
            count == 1 -> {
                bindValue.tvReset.show()
                bindValue.selectedFilter.show()
                bindValue.selectedFilter.text = "1 filter selected"
            }
            else -> {
                bindValue.tvReset.show()
                bindValue.selectedFilter.show()
                bindValue.selectedFilter.text = "$count filters selected"
            }
        }
        return count
    }

    override fun onFilterApplied(data: VisitorLogModel.VisitorLogRequest) {
        request = data
        // The list is re-queried even when every filter is back at its default, so it matches.
        updateFilterSummary()
        viewModel.runFilteredQuery(request)
    }


    /**
     * visitorId may be null. It is passed to the dialog as it is.
     */
    override fun onCompactVisitorClick(visitorId: Long?) {
        AllDetailsDialogFragment(visitorId)
            .show(childFragmentManager, "AllDetailsDialogFragment")
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
