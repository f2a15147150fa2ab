package com.lanravik.sentinel.ui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.EpoxyListBinding3

internal class CommercialVehicleRefreshListener(
    private val fragment: CommercialVehicleListFragment,
    private val binding: EpoxyListBinding3
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.pager.refresh()
        // The spinner is cleared straight away, not when the refreshed page arrives.
        binding.refreshLayout.isRefreshing = false
    }

}
