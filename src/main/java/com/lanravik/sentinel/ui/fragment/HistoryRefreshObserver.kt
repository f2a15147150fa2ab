/*
 * Reacts to a refresh flag: emissions of true do nothing, and on false the progress bar follows
 * the paging state captured at construction. Once that state is not Loading, the observer
 * subscribes to the view model pager's state through a MultiTypeObserver.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.paging.PagingState
import app.databinding.SearchBinding
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show

class HistoryRefreshObserver(
    private val pagingState: PagingState,
    private val binding: SearchBinding,
    private val fragment: RegularVisitorHistoryFragment,
) : Observer<Any?> {
    /**
     * Set before observe, so each instance subscribes to the pager at most once, however many
     * false emissions arrive.
     */
    private var pagerObserved = false

    override fun onChanged(value: Any?) {
        // pagingState is the value captured when this observer was built, not the one just
        // emitted.
        // A null emission fails this cast.
        val refresh = value as Boolean

        if (!refresh) {
            if (pagingState is PagingState.Loading) {
                binding.progressBar.show()
            } else {
                binding.progressBar.hide()
                val pagingController = fragment.viewModel.pager
                if (!pagerObserved) {
                    pagerObserved = true
                    // refresh is always false at this point, so the MultiTypeObserver is built
                    // with false.
                    pagingController.state.observe(
                        fragment,
                        MultiTypeObserver(
                            9, refresh, binding
                        )
                    )
                }
            }
        }
    }
}
