/*
 * Serves three history screens from one observer, with type deciding how the untyped constructor
 * arguments and the changed value are cast. For types 0 and 1 the changed value is the load state.
 * For any other type it is an emptiness flag, and the load state comes from the constructor. A
 * loading state shows the progress bar; any other state hides it and, the first time only, starts
 * observing the screen's pager state.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.ListScreenBinding
import app.databinding.FragmentVisitorVehicleHistoryBinding
import app.databinding.FragmentCommercialVehicleHistoryBinding

class MultiHistoryLoadingObserver(
    private val first: Any,
    private val second: Any,
    private val type: Int,
    private val third: Any
) : Observer<Any> {
    /**
     * Set on the first non-loading change, so each instance observes a pager state at most once.
     */
    private var stateObserved = false

    override fun onChanged(isEmpty: Any) {
        // type 0: commercial vehicle history, 1: delivery history, other: visitor vehicle history
        when(type){
            0->{
                // Here first is the binding, second the fragment, third a Boolean flag, and the
                // changed value must be a PagingState, or the cast throws ClassCastException.
                val binding = first as FragmentCommercialVehicleHistoryBinding
                val fragment = second as CommercialVehicleHistoryFragment
                val flag = third as Boolean
                val loadState = isEmpty as PagingState
                when (loadState) {
                    is PagingState.Loading -> binding.progressBar.show()
                    else -> {
                        binding.progressBar.hide()
                        if (!stateObserved) {
                            stateObserved = true
                            fragment.viewModel.pager.state.observe(
                                fragment,
                                BindingObserver(0, flag, binding)
                            )
                        }
                    }
                }
            }
            1->{
                val binding = first as ListScreenBinding
                val fragment = second as DeliveryHistoryFragment
                val flag = third as Boolean
                val loadState = isEmpty as PagingState
                when (loadState) {
                    is PagingState.Loading -> binding.progressBar.show()
                    else -> {
                        binding.progressBar.hide()
                        if (!stateObserved) {
                            stateObserved = true
                            fragment.viewModel.pager.state.observe(
                                fragment,
                                ActionObserver(4, flag, binding)
                            )
                        }
                    }
                }
            }
            else ->{
                // The argument order differs here: first is the load state, second the binding,
                // third the fragment, and the changed value is the flag.
                val loadState = first as PagingState
                val binding = second as FragmentVisitorVehicleHistoryBinding
                val fragment = third as VisitorVehicleHistoryFragment
                val flag = isEmpty  as Boolean
                // A true flag ignores the change, so BindingObserver2 below is always given false.
                if (flag) {
                    return
                }
                // loadState was fixed at construction, so every change in this branch sees the
                // same state.
                when (loadState) {
                    is PagingState.Loading -> binding.progressBar.show()
                    else -> {
                        binding.progressBar.hide()
                        if (!stateObserved) {
                            stateObserved = true
                            // This branch observes historyPager rather than pager.
                            fragment.viewModel.historyPager.state.observe(
                                fragment,
                                BindingObserver2(7, binding, flag)
                            )
                        }
                    }
                }
            }
        }
    }
}
