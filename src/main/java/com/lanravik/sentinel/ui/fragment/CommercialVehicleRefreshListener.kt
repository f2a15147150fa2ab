/*
 * Handles a pull-to-refresh by asking the commercial vehicle list fragment's pager to reload.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.LayoutCommercialVehicleListBinding

internal class CommercialVehicleRefreshListener(
    private val fragment: CommercialVehicleListFragment,
    private val binding: LayoutCommercialVehicleListBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.pager.refresh()
        // The spinner is cleared right after the refresh is requested, not when new data arrives.
        binding.refreshLayout.isRefreshing = false
    }

}
