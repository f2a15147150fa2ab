/*
 * Shows the progress bar while the emitted paging state is Loading. Otherwise it hides the bar
 * and, if the view model has a paged list, subscribes an AlertsLiveDataObserver to that list's
 * state.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.paging.PagingState
import app.databinding.SearchBinding
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show

class HistoryLoadingObserver(
    private val binding: SearchBinding,
    private val fragment: RegularVisitorHistoryFragment,
    private val loading: Boolean?,
) : Observer<Any?> {
    /**
     * Built lazily on first use and then reused, so every non-loading emission registers the same
     * instance, which LiveData accepts once per owner; loading is unwrapped only at that point and
     * throws if null.
     */
    private val stateObserver by lazy { AlertsLiveDataObserver(3, loading!!, binding) }

    override fun onChanged(value: Any?) {
        val loadState = value as PagingState?
        if (loadState is PagingState.Loading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            val controller = fragment.viewModel.pagedList
            controller?.state?.observe(
                fragment,
                stateObserver
            )
        }
    }
}
