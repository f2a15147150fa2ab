/*
 * Reacts to a Boolean loading flag on visitor history. A true value does nothing, and a
 * non-Boolean value throws ClassCastException. On false, pagingState, which is fixed at
 * construction, decides each time whether the progress bar is shown or whether it is hidden and a
 * new BindingChangeObserver is attached to the history pager's state.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.FragmentVisitorHistoryBinding

class VisitorHistoryObserver(val pagingState: PagingState?, val binding: FragmentVisitorHistoryBinding, val fragment: VisitorHistoryFragment) : Observer<Any?> {
    /**
     * Keeps the last observer registered so that it can be removed before the next one is added.
     */
    private var loadStateObserver: BindingChangeObserver? = null

    override fun onChanged(value: Any?) {
        val loading = value as Boolean
        if (!loading) { if (pagingState is PagingState.Loading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            // Every false value outside Loading replaces this observer's one on loadState.
            loadStateObserver?.let { fragment.viewModel.historyPager.state.removeObserver(it) }
            // loading is always false at this point.
            loadStateObserver = BindingChangeObserver(6,loading,binding)
            fragment.viewModel.historyPager.state.observe(fragment, loadStateObserver!!)
        } }
    }
}
