package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.VisitorLogModel.VisitorLogRequest
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.VisitorHistoryAdapter
import com.lanravik.sentinel.ui.activity.MainActivity
import com.lanravik.sentinel.util.getDateAfterDays
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.setDebouncedClickListener
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.VisitorHistoryViewModel
import app.databinding.FragmentVisitorHistoryBinding
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VisitorHistoryFragment : BaseFragment(), VisitorHistoryAdapter.VisitorLogClickListener,
    FilterBottomSheetFragment.FilterListener {
    private val cache: LinkedHashMap<Any, Any> = LinkedHashMap()

    private lateinit var bindValue: FragmentVisitorHistoryBinding
    lateinit var adapter: VisitorHistoryAdapter
    private var visibility = View.GONE
    /**
     * Both defaults are computed once, when the fragment is constructed: one day back and today.
     * They are the baseline that updateFilterCount compares against.
     */
    val defaultFromDate: String = getDateAfterDays(-1)
    val defaultToDate: String = getDateAfterDays(0)

    /**
     * The first query uses the default range with userType "NORMAL". filterRequest starts from
     * the same dates without that type.
     */
    val viewModel by viewModel<VisitorHistoryViewModel>{parametersOf(VisitorLogRequest(fromDate = defaultFromDate, toDate = defaultToDate, userType = "NORMAL")) }
    // Track filter state
    var filterRequest = VisitorLogRequest(fromDate =defaultFromDate, toDate=defaultToDate)
    override fun onFilterApplied(data: VisitorLogRequest) {
        filterRequest = data
        // A request equal to the defaults counts as zero filters; the query still runs so the list matches.
        updateFilterCount()
        viewModel.applyFilteredQuery(filterRequest, bindValue.searchInput.text.toString()) // Apply new filters
    }
    override val layoutId get(): Int = R.layout.fragment_visitor_history
    override fun onBindingCreated(binding: ViewDataBinding) {
        bindValue = (binding as FragmentVisitorHistoryBinding).apply {
            setViewModelGroups(this@VisitorHistoryFragment.viewModel)
            adapter = VisitorHistoryAdapter(this@VisitorHistoryFragment)
            rvVisitorHistory.adapter = adapter
        }

        viewModel.apply {
            historyPager.state.observe(viewLifecycleOwner, MultiFragmentObserver(this@VisitorHistoryFragment, 3))
            visitorLogsView.observe(viewLifecycleOwner, BindingChangeObserver(5, this@VisitorHistoryFragment, binding))
            loading.observe(viewLifecycleOwner, BindingObserver(4, this@VisitorHistoryFragment, binding))
            historyPager.source.state.observe(viewLifecycleOwner, ActionObserver(9, this@VisitorHistoryFragment, binding))
        }
        // This must run after bindValue is assigned, because updateFilterCount writes to its
        // views.
        val filterCount = updateFilterCount()
        if (filterCount != 0) {
            viewModel.applyFilteredQuery(filterRequest, null) // Apply new filters
        }
        (activity as? MainActivity)?.filterIcon?.setDebouncedClickListener {
            FilterBottomSheetFragment(this,filterRequest).show(childFragmentManager, "FilterBottomSheetFragment")
        }

        binding.tvReset.setOnClickListener{ switchToCheckInTab() }

        // Each change to the search text waits 930 ms of quiet before it counts, on the main thread
        // (updateFilterCount writes to views). The query reuses filterRequest with the typed text,
        // and runs for empty text too, so clearing the box brings the whole list back. The
        // subscription is held in subscriptionBag for disposal.
        subscriptionBag.add(
            binding.searchInput.textChanges()
                .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe() {
                    updateFilterCount()
                    viewModel.applyFilteredQuery(filterRequest, it)
                })

    }
    /**
     * Each field that differs from its default adds one. For example, a changed fromDate plus a
     * set unitId gives 2, which shows "2 filters selected". The reset and label views are updated
     * as a side effect.
     */
    private fun updateFilterCount():Int{
        var filterCount = 0
        if (!filterRequest.fromDate.isNullOrEmpty() && filterRequest.fromDate != defaultFromDate) {
            filterCount++
        }
        if (!filterRequest.toDate.isNullOrEmpty() && filterRequest.toDate != defaultToDate) {
            filterCount++
        }
        if (filterRequest.unitId != null) {
            filterCount++
        }
        if (filterRequest.blockId != null) {
            filterCount++
        }
        when {
            filterCount == 0 -> {
                bindValue.tvReset.hide()
                bindValue.selectedFilter.hide()
            }
            filterCount == 1 -> {
                bindValue.tvReset.show()
                bindValue.selectedFilter.show()
                bindValue.selectedFilter.text = "1 filter selected"
            }
            else -> {
                bindValue.tvReset.show()
                bindValue.selectedFilter.show()
                bindValue.selectedFilter.text = filterCount.toString()+" filters selected"
            }
        }
        return filterCount
    }
    /**
     * Reset: back to the default date range with no block or unit, and the list reloaded.
     */
    fun switchToCheckInTab() {
        filterRequest = VisitorLogRequest(fromDate = defaultFromDate, toDate = defaultToDate)
        updateFilterCount()
        viewModel.applyFilteredQuery(filterRequest, bindValue.searchInput.text.toString())
    }

    override fun onVisitorLogClick(id: Long?) {
        AllDetailsDialogFragment(id).show(childFragmentManager, "AllDetailsDialogFragment")
    }
    override fun clearViewCache() {
        cache.clear()
    }

    /**
     * visibility is never reassigned, so this always returns View.GONE.
     */
    override var fragmentVisibility: Int
        get() = visibility
        set(value) { visibility = value }

    override val navVisibility = View.VISIBLE
    override fun onDestroyView(){
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val INITIAL_FLAG = 0
        const val initialValue = 0
    }
}
