/*
 * Serves two screens from one class: as a swipe-refresh listener it reloads patrol routes from the
 * first page, and as an Rx Action1 it runs a resident vehicle search for each emitted query. The
 * roles of primary and secondary differ by use, with the fragment first for refresh and the
 * binding first for search.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.GuardPatrollingRoutesBinding
import app.databinding.VehicleSearchBinding

class SearchAndRefreshListener(
    private val primary: Any,
    private val secondary: Any,
) : SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1<Any?> {

    override fun onRefresh() {
        val fragment = primary as GuardPatrollingRoutesFragment
        val binding = secondary as GuardPatrollingRoutesBinding

        // Selection, page, list and end flag are all reset before the fetch, so loading starts
        // from page 1 into an empty list.
        fragment.viewModel.selectedPosition = -1
        // Reset pagination state and reload routes
        fragment.viewModel.apply {
            page = 1
            routes.clear()
            endReached = false
        }
        fragment.viewModel.getAllPatrollingRoutes()
        // The spinner stops right after the fetch is started, not when data arrives.
        binding.refreshLayout.isRefreshing = false
    }

    override fun call(t: Any?) {
        val binding = primary as VehicleSearchBinding
        val fragment = secondary as ResidentVehicleSearchFragment

        val query = t as String?
        if ((query.isNullOrEmpty() && binding.plateInput.text.toString().isEmpty())) {
            if (fragment.viewModel.residentInfoState.value != null) {
                fragment.viewModel.searchResidentVehicle(null,
                    "", null, null);
            }
        } else {
            if (fragment.viewModel.residentInfoState.value != null) {
                fragment.viewModel.searchResidentVehicle(null,
                    query, null, null);
            }
        }

    }
}
