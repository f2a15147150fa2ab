/*
 * Acts as a single LiveData observer whose behaviour is picked by type. Type 0 toggles a check-in
 * loading dialog. Type 1 re-subscribes to a view model's loading stream for each new page of
 * items. Any other type shows or hides a progress bar from paging state. The incoming value is
 * cast to the state expected for the type on every change, so registering this observer with the
 * wrong source throws ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.state.RegularVisitorCheckInState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.FragmentWithVehicleBinding

/**
 * Type 0 handles check-in state and 1 handles paged items. Any other type expects a paging state,
 * and then the fragment argument must be a FragmentWithVehicleBinding.
 */
class StateObserver(private val fragment: Any, private val type: Int) : Observer<Any?> {
    /**
     * Holds the observer added by the last observePagedItems call so the next call can remove it.
     * It stays null for every type except 1.
     */
    private var loadingObserver: Observer<*>? = null
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> observeCheckInState(fragment as RegularVisitorCheckInFragment, value as RegularVisitorCheckInState)
            1 -> observePagedItems(fragment as VisitorVehicleHistoryFragment, value as PageData<*>)
            else -> observePagingState(fragment as FragmentWithVehicleBinding, value as PagingState)
        }
    }

    private fun observePagingState(
        binding: FragmentWithVehicleBinding,
        state: PagingState,
    ) {
        // Only the Loading state shows the bar. Every other paging state, including errors and
        // completion, hides it.
        if (state is PagingState.Loading) {
            val progressBar =
                binding.loadingBar
            progressBar.show()
        } else {
            val progressBar =
                binding.loadingBar
            progressBar.hide()
        }
    }

    /**
     * Each call replaces the observer registered by the previous call, scoped to the fragment's lifecycle.
     */
    private fun observePagedItems(fragment: VisitorVehicleHistoryFragment, data: PageData<*>) {
        // Removing the previous observer first keeps exactly one loading observer per
        // StateObserver, instead of one per received page.
        loadingObserver?.let {
            @Suppress("UNCHECKED_CAST")
            fragment.viewModel.loading.removeObserver(it as Observer<Any?>)
        }
        val observer = ActionObserver(10, fragment, data)
        loadingObserver = observer
        fragment.viewModel.loading.observe(
            fragment,
            observer
        )
    }

    private fun observeCheckInState(
        fragment: RegularVisitorCheckInFragment,
        value: RegularVisitorCheckInState
    ) {
        with(fragment) {
            // The dialog follows the progress flag on each emission, so repeated true values call
            // show again on the same dialog.
            if (value.isCheckInOnProgress) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

}
