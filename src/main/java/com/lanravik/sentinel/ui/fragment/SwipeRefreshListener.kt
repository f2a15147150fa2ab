/*
 * On pull-to-refresh, asks the pager of one of two screens to refresh and then stops the spinner.
 * Type 0 means a RegularVisitorInsideFragment with its binding. Any other value means a
 * WithVehicleFragment.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentRegularVisitorInsideBinding
import app.databinding.FragmentWithVehicleBinding

/**
 * The fragment and binding must match the type, or the casts in onRefresh throw
 * ClassCastException.
 */
class SwipeRefreshListener(
    private val type: Int, private val binding: ViewDataBinding, private val fragment: BaseFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is cleared straight after refresh() returns, not when new data arrives.
        when (type) {
            0 -> {
                (fragment as RegularVisitorInsideFragment).viewModel.pager.refresh()
                (binding as FragmentRegularVisitorInsideBinding).swipeRefreshLayout.isRefreshing = false
            }
            else -> {
                (fragment as WithVehicleFragment).viewModel.visitorPager.refresh()
                (binding as FragmentWithVehicleBinding).refreshLayout.isRefreshing = false
            }
        }
    }
}
