/*
 * Shows the regular-visitor log history and lets the user narrow it with a filter sheet, a reset
 * link and a debounced search box. The current filters live in visitorLogRequest. The sheet
 * callback, the reset link and every search emission read or replace that field, then ask the view
 * model for a new query. Pager state and the view model's visitorLogs both feed the same adapter,
 * so whichever emits last decides what the list shows. countActiveFilters writes to bindValue, so
 * it and anything that calls it must run only after onBindingCreated has assigned the binding.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.VisitorLogModel.VisitorLogRequest
import com.lanravik.network.model.VisitorLogModel.VisitorLogResult
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.RegularVisitorHistoryAdapter
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.getDateAfterDays
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.RegularVisitorHistoryViewModel
import app.databinding.SearchBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

class RegularVisitorHistoryFragment : BaseFragment(),
    RegularVisitorHistoryAdapter.OnVisitorLogClickListener, FilterBottomSheetFragment.FilterListener {

    override val layoutId = R.layout.fragment_regular_visitor_history
    override var fragmentVisibility = View.GONE
    override val navVisibility = View.VISIBLE
    lateinit var bindValue: SearchBinding

    /**
     * Both default dates are computed once per fragment instance, and countActiveFilters treats a
     * date equal to these exact strings as no filter.
     */
    val emptyToDate: String = getDateAfterDays(0)
    val emptyFromDate: String = getDateAfterDays(-1)
    /**
     * The view model is created lazily with the default window and userType "REGULAR" as its
     * starting request.
     */
    val viewModel: RegularVisitorHistoryViewModel by viewModel {
        parametersOf(
            VisitorLogRequest(
                fromDate = emptyFromDate,
                toDate = emptyToDate,
                userType = "REGULAR"
            )
        )
    }
    lateinit var historyAdapter: RegularVisitorHistoryAdapter
    /**
     * Starts as the default window with no unit or block; the filter sheet and the reset link
     * replace it as a whole, never field by field.
     */
    var visitorLogRequest = VisitorLogRequest(fromDate = emptyFromDate, toDate = emptyToDate)

    /**
     * Receives the filter values chosen in the filter sheet.
     */
    override fun onFilterApplied(data: VisitorLogRequest) {
        // The sheet's result replaces the whole request, and a new query runs even when every
        // value is back at its default, so the list matches.
        visitorLogRequest = data
        countActiveFilters()
        viewModel.filteredQuery(visitorLogRequest, null)
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        // Must be assigned before countActiveFilters runs, because that method updates views
        // through it.
        bindValue = binding as SearchBinding
        setViewModelGroups(viewModel)

        historyAdapter = RegularVisitorHistoryAdapter(this)
        bindValue.rvVisitorHistory.setAdapter(historyAdapter)

        with(viewModel) {
            // Only visitorLogs toggles the empty-state view, so the no-data message reflects the
            // last query result, not pager updates.
            pager.state.observe(
                viewLifecycleOwner,
                Observer { historyAdapter.submitList(it.getItems()) }
            )
            visitorLogs.observe(viewLifecycleOwner) { resultList ->
                historyAdapter.submitList(resultList)
                bindValue.noDataFound.isVisible = resultList.isNullOrEmpty()
            }
            // A null or false value hides the progress bar just as false does.
            loadingState.observe(viewLifecycleOwner) {
                when (it) {
                    true -> bindValue.progressBar.isVisible = it
                    else -> bindValue.apply {
                        progressBar.isVisible = false
                    }
                }
            }
            // The progress bar is visible exactly while the paging source is Loading; an Error
            // hides it.
            pager.source.state.observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer { loadState ->
                    bindValue.progressBar.isVisible =
                        loadState is com.lanravik.paging.PagingState.Loading
                    when (loadState) {
                        is com.lanravik.paging.PagingState.Loading -> {
                            // Refresh is in progress
                        }

                        is com.lanravik.paging.PagingState.Error -> {
                            bindValue.apply {
                                progressBar.isVisible = false
                            }
                        }

                        else -> { /* Do nothing */
                        }
                    }
                })
        }
        // Also sets the badge and reset-link visibility. If the request already holds filters when
        // the view is rebuilt, the filtered query is run again; with zero filters, no query is
        // issued here.
        val activeFilters = countActiveFilters()
        if (activeFilters != 0) {
            viewModel.filteredQuery(visitorLogRequest, null)
        }

        (activity as? MainActivity)?.let { activity ->
            activity.filterIcon.setDebouncedClickListener {
                // The sheet receives the current request, and this fragment as its listener, so
                // its result comes back through onFilterApplied.
                FilterBottomSheetFragment(this, visitorLogRequest).show(
                    childFragmentManager,
                    "FilterBottomSheetFragment"
                )
            }
        }

        bindValue.tvReset.setOnClickListener {
            // Clears unit and block and restores the default dates, which makes the count 0 and
            // hides the badge; the search text is left as typed.
            visitorLogRequest = VisitorLogRequest(fromDate = emptyFromDate, toDate = emptyToDate)
            countActiveFilters()
            viewModel.reset()
        }
        // RxBinding's textChanges emits the current text on subscription, so an empty query also
        // runs 930 ms after binding. Each query is combined with the current visitorLogRequest, so
        // search text and filters apply together.
        subscriptionBag.add(
            bindValue.searchInput.textChanges()
                .debounce(930L, TimeUnit.MILLISECONDS)
                .map { filter -> filter.toString() }.subscribe { query ->
                    viewModel.filteredQuery(visitorLogRequest, query)
                })
    }

    /**
     * Counts how many filter selections are currently active (date from, date to, unit, block).
     * Updates UI elements to display the number of active filters.
     * @return The number of active filters.
     */
    fun countActiveFilters(): Int {
        // Example: fromDate changed from the default, toDate left at the default, unitId set and
        // blockId null gives 2, which shows "2 filters selected". A date that is null, empty or
        // equal to the default adds nothing.
        var count = 0

        if (!visitorLogRequest.fromDate.isNullOrEmpty() && visitorLogRequest.fromDate != emptyFromDate) count++
        if (!visitorLogRequest.toDate.isNullOrEmpty() && visitorLogRequest.toDate != emptyToDate) count++
        if (visitorLogRequest.unitId != null) count++
        if (visitorLogRequest.blockId != null) count++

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

    override fun onVisitorIdClick(objId: Long?) {
        // A null objId is passed straight to the dialog.
        val info = AllDetailsDialogFragment(objId)
        info.show(this.childFragmentManager, "AllDetailsDialogFragment")
    }

    override fun onVisitorLogClick(result: VisitorLogResult) {
        val gatePassDialog = GatePassDialogFragment(result)
        gatePassDialog.show(this.childFragmentManager, "GatePassDialogFragment")
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
