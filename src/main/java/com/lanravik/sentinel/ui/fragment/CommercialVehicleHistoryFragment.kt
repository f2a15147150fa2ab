/*
 * Shows a paged list of vehicle log rows with a debounced search box. The view model's pager
 * drives the list. Its source state toggles the progress bar and the empty-message suffix. Its
 * page state is forwarded through pagerObserver into logs, which the adapter renders. Text typed
 * in the search input switches the view model between a filtered query and a reset, and that
 * subscription is kept in a field so it can be dropped when the view goes away.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.sentinel.adapter.VehicleRowAdapter
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.viewmodel.VehicleLogsByGuardViewModel
import app.databinding.FragmentCommercialVehicleHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import rx.Subscription
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.R

class CommercialVehicleHistoryFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_commercial_vehicle_history

    override var fragmentVisibility = View.GONE

    val viewModel: VehicleLogsByGuardViewModel by viewModel()
    val adapter = VehicleRowAdapter()
    /**
     * Kept so that a second binding and onDestroyView can cancel the search stream; it is null
     * whenever no view exists.
     */
    private var searchSubscription: Subscription? = null

    override fun onBindingCreated(binding: ViewDataBinding) {
        val db: FragmentCommercialVehicleHistoryBinding = binding as FragmentCommercialVehicleHistoryBinding
        setViewModelGroups(viewModel)
        db.rvVehicleList.setAdapter(adapter)
        // connect the list to the pager
        db.rvVehicleList.attachPager(viewModel.pager)

        viewModel.pager.source.state.observe(viewLifecycleOwner) {
            db.progressBar.isVisible = it == PagingState.Loading
        }

        // The default pager's rows reach the logs as a search pager's do.
        viewModel.pager.state.observe(viewLifecycleOwner, viewModel.pagerObserver)
        // Each emitted list replaces the adapter's content and also decides whether the empty-data
        // view shows in place of the recycler view.
        viewModel.logs.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            db.noDataFound.setVisibilityByListData(it, db.rvVehicleList)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            db.progressBar.isVisible = it
        }

        viewModel.pager.source.state.observe(viewLifecycleOwner) {
            db.noDataFound.trailText = db.searchInput.text?.toString().toEmptyMessageSuffix(it)
        }

        // search input changes, delayed by 930 ms
        searchSubscription?.unsubscribe()
        // Any earlier subscription is cancelled first, so binding twice does not leave two streams
        // calling the view model. Clearing the box to an empty string calls reset instead of
        // searching for nothing.
        searchSubscription = db.searchInput.textChanges().debounce(930L, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .subscribe {
                if (it.isNotEmpty()) {
                    viewModel.filteredQuery(it)
                } else {
                    viewModel.reset()
                }
            }
    }

    override fun onDestroyView() {
        searchSubscription?.unsubscribe()
        searchSubscription = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
