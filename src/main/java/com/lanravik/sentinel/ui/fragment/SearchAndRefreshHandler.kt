package com.lanravik.sentinel.ui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.GuardApprovalListBinding

/**
 * Pull-to-refresh of the guard approval list: reloads the pager and stops the spinner.
 */
class SearchAndRefreshHandler(
    private val fragment: GuardApprovalFragment,
    private val binding: GuardApprovalListBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.pager.refresh()
        binding.refreshLayout.isRefreshing = false
    }
}
