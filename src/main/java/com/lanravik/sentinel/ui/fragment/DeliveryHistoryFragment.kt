/*
 * Lists delivery visitor logs in a paged RecyclerView and narrows them by date range, unit and
 * block, chosen in a bottom sheet, and by a debounced search keyword. The current filters live in
 * request, and every change sends request with a keyword, or null, to viewModel.filteredQuery. The
 * view model's pager and LiveData drive the adapter and the progress bar. countActiveFilters
 * compares request with the default dates and updates the filter summary and reset views, so it
 * needs bindValue, which onBindingCreated sets.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.VisitorLogModel.VisitorLogRequest
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.VisitorLogAdapter
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.getDateAfterDays
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.DeliveryHistoryViewModel
import app.databinding.ListScreenBinding
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeliveryHistoryFragment :
    BaseFragment(),
    VisitorLogAdapter.ItemClickListener,
    FilterBottomSheetFragment.FilterListener {

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    lateinit var bindValue: ListScreenBinding
    lateinit var adapter: VisitorLogAdapter
    /**
     * 8 is the value of View.GONE.
     */
    override var fragmentVisibility: Int = 8
    override val navVisibility: Int = View.VISIBLE
    /**
     * Both defaults are computed once, when the fragment instance is created, with day offsets 0
     * and -1, and they don't move while the instance lives.
     */
    val defaultToDate = getDateAfterDays(0)
    val defaultFromDate = getDateAfterDays(-1)
    /**
     * Unlike request below, this initial request sets userType to "DELIVERY".
     */
    val viewModel: DeliveryHistoryViewModel by viewModel {
        parametersOf(
            VisitorLogRequest(fromDate = defaultFromDate, toDate = defaultToDate, userType = "DELIVERY")
        )
    }
    /**
     * Holds the current filters; onFilterApplied replaces it as a whole, and the bottom sheet is
     * opened with it.
     */
    var request: VisitorLogRequest = VisitorLogRequest(
        fromDate = defaultFromDate,
        toDate = defaultToDate
    )

    override val layoutId: Int
        get() = R.layout.fragment_delivery_history

    override fun onBindingCreated(binding: ViewDataBinding) {
        // Kept so that countActiveFilters can reach views outside this method.
        this.bindValue = binding as ListScreenBinding
        setViewModelGroups(viewModel)
        adapter = VisitorLogAdapter(this)
        binding.rvVisitorHistory.adapter = adapter
        binding.rvVisitorHistory.attachPager(viewModel.pager)
        viewModel
            .pager.source.state
            .observe(viewLifecycleOwner) { pagerState ->
                // VisitorLogAdapter has no load-state row; the spinner shows the source's loading.
                if (pagerState is PagingState.Loading) binding.progressBar.show() else binding.progressBar.hide()
            }

        viewModel
            .visibleResults
            .observe(viewLifecycleOwner) { results ->
                adapter.submitList(results)
            }

        // This observer and the pager-state observer both set progressBar, so whichever emits last
        // decides what is shown.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        viewModel
            .pager
            .state
            .observe(viewLifecycleOwner) {
                // RecyclerView throws IllegalStateException if it is notified while computing
                // layout, and scrollState 0 is SCROLL_STATE_IDLE; a skipped refresh is not retried
                // here.
                if (
                    !binding.rvVisitorHistory.isComputingLayout &&
                    binding.rvVisitorHistory.scrollState == 0
                ) {
                    adapter.notifyDataSetChanged()
                }
            }

        // When a view is recreated with non-default filters still in request, the query runs
        // again; the call also refreshes the filter label.
        if (countActiveFilters() != DEFAULT_INDEX) {
            viewModel.filteredQuery(request, null)
        }

        // The filter icon is wired only when the host is MainActivity.
        takeIf { activity is MainActivity }?.let {
            (activity as MainActivity).filterIcon.setDebouncedClickListener {
                FilterBottomSheetFragment(this@DeliveryHistoryFragment, request).show(childFragmentManager, "FilterBottomSheetFragment")
            }
        }

        // Only the search text is cleared; the resulting text change reruns the query with an
        // empty keyword, while the filters in request stay.
        binding.tvReset.setOnClickListener { binding.searchInput.setText("") }
        // textChanges emits the current text on subscribe, so a first query runs 930 ms after
        // binding. debounce runs on RxJava's computation scheduler, and nothing switches threads
        // before filteredQuery.
        subscriptionBag.add(
            binding.searchInput.textChanges()
                .debounce(930L, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .subscribe { keyword ->
                    viewModel.filteredQuery(request, keyword)
                }
        )
    }

    /**
     * The query passes a null keyword whatever the search box shows.
     */
    override fun onFilterApplied(data: VisitorLogRequest) {
        request = data
        // Filters cleared back to the defaults still rerun the query, so the list matches.
        countActiveFilters()
        viewModel.filteredQuery(request, null)
    }

    override fun onLogClick(visitorLogId: Long?) {
        AllDetailsDialogFragment(
            visitorLogId
        ).show(childFragmentManager, "AllDetailsDialogFragment")
    }

    /**
     * Only dates that are non-empty and differ from the defaults count, plus a non-null unitId and
     * blockId, so the result lies between 0 and 4. For example, a changed fromDate and unitId 5
     * give 2 and the label "2 filters selected". Calling it before bindValue is set throws
     * UninitializedPropertyAccessException.
     */
    fun countActiveFilters(): Int {
        var count = DEFAULT_INDEX
        var totalFilters: String
        if (!request.fromDate.isNullOrEmpty() && request.fromDate != defaultFromDate) {
            count++
        }
        if (!request.toDate.isNullOrEmpty() && request.toDate != defaultToDate) {
            count++
        }
        if (request.unitId != null) {
            count++
        }
        if (request.blockId != null) {
            count++
        }
        // A count of 1 uses the singular word "filter"; 2 to 4 use "filters"; 0 hides both the
        // label and the reset link.
        if (count != DEFAULT_INDEX) {
            when (count) {
                1 -> {
                    bindValue.tvReset.show()
                    bindValue.selectedFilter.show()
                    bindValue.selectedFilter.text = "$count filter selected"
                }
                else -> {
                    totalFilters = "filters"
                    bindValue.tvReset.show()
                    bindValue.selectedFilter.show()
                    bindValue.selectedFilter.text = "$count $totalFilters selected"
                }
            }
        } else {
            bindValue.tvReset.hide()
            bindValue.selectedFilter.hide()
        }
        return count
    }
}
