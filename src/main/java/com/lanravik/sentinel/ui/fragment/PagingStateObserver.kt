/*
 * Drives the progress bar from PagingState, showing it while Loading and hiding it otherwise. The
 * first state that is not Loading also attaches a BindingObserver in mode 5 to the fragment's
 * listing state.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.FragmentVisitorHistoryBinding

class PagingStateObserver(val binding: FragmentVisitorHistoryBinding, val fragment: VisitorHistoryFragment, val initialLoading: Boolean?) : Observer<Any?> {
    private var stateObserved = false
    override fun onChanged(o: Any?) {
        val it = o as PagingState?
        if (it is PagingState.Loading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            // The flag lets this instance register the second observer once, however many
            // non-Loading states arrive, and a null state counts as non-Loading.
            if (!stateObserved) {
                stateObserved = true
                fragment.viewModel.listing.state.observe(fragment, BindingObserver(5, initialLoading, binding))
            }
        }
    }
}
