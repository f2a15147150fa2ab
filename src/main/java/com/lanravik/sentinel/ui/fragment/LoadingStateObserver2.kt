package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import app.databinding.ListScreenBinding
import app.databinding.FragmentVisitorVehicleHistoryBinding
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show

/**
 * The meaning of each constructor slot depends on kind. Kind 0 expects a PagingState, a
 * ListScreenBinding and a DeliveryHistoryFragment. Other kinds expect a FragmentVisitorVehicleHistoryBinding, a
 * VisitorVehicleHistoryFragment and a Boolean.
 */
class LoadingStateObserver2(
    private val binding: Any,
    private val owner: Any,
    private val kind: Int,
    private val flag: Any
) : Observer<Any?> {
    private var observedState: Any? = null

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val pagingState = binding as PagingState
                val binding = owner as ListScreenBinding
                val fragment = flag as DeliveryHistoryFragment
                val boolean = data as Boolean
                // In kind 0 the emitted Boolean gates everything, and true does nothing. The
                // paging state used is the one captured at construction.
                if (!boolean) {
                    if (pagingState is PagingState.Loading) binding.progressBar.show() else {
                        binding.progressBar.hide()
                        val observer = BindingObserver2(3, binding, boolean)
                        // One observer is registered per paging state, tied to the fragment;
                        // later emissions for the same state register nothing more.
                        fragment.viewModel.pagingSource?.state?.takeIf { it !== observedState }?.also { observedState = it }?.observe(fragment, observer)
                    }
                }
            }
            else -> {
                val binding = binding as FragmentVisitorVehicleHistoryBinding
                val fragment = owner as VisitorVehicleHistoryFragment
                val boolean = flag as Boolean
                val pagingState = data as PagingState
                if (pagingState is PagingState.Loading) {
                    binding.progressBar.show()
                } else {
                    binding.progressBar.hide()
                    val pagingController = fragment.viewModel.filteredPager
                    val state = pagingController?.state
                    // A FragmentStateObserver is added once per paging state. A null
                    // pagingController skips the registration.
                    state?.takeIf { it !== observedState }?.also { observedState = it }?.observe(fragment, BindingObserver2(7, binding, boolean))
                }
            }
        }
    }
}
