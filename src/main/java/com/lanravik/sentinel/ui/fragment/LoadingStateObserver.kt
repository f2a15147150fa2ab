/*
 * Reacts to an emptiness flag by toggling the history progress bar from a load state fixed at
 * construction. Once loading has ended, it attaches an ActionObserver to the current pager's
 * state, and changes with isEmpty true are ignored.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.FragmentCommercialVehicleHistoryBinding

class LoadingStateObserver(
    private val loadState: PagingState,
    private val binding: FragmentCommercialVehicleHistoryBinding,
    private val fragment: CommercialVehicleHistoryFragment
) : Observer<Boolean> {
    /**
     * Detaches the ActionObserver added by the previous call; it stays null until the first
     * non-loading change.
     */
    private var removeActionObserver: (() -> Unit)? = null

    override fun onChanged(isEmpty: Boolean) {
        if (isEmpty) {
            return
        }
        when (loadState) {
            is PagingState.Loading -> binding.progressBar.show()
            else -> {
                binding.progressBar.hide()
                // The active pager is used when set, and the default pager otherwise.
                val state = (fragment.viewModel.activePager ?: fragment.viewModel.pager).state
                // isEmpty is always false at this point, because true returned earlier.
                val actionObserver = ActionObserver(
                    1,
                    isEmpty,
                    binding
                )
                // Removing the previous observer before adding the new one keeps at most one
                // ActionObserver from this instance on a pager state, so repeated changes do not
                // stack them.
                removeActionObserver?.invoke()
                state.observe(
                    fragment,
                    actionObserver
                )
                removeActionObserver = { state.removeObserver(actionObserver) }
            }
        }
    }
}
