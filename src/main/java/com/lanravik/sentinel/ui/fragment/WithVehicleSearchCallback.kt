/*
 * Runs a with-vehicle visitor search from the emitted query text, or refreshes the visitor pager
 * when both the text and the filter field are empty.
 */
package com.lanravik.sentinel.ui.fragment

import rx.functions.Action1
import app.databinding.FragmentWithVehicleBinding

class WithVehicleSearchCallback(
    private val binding: FragmentWithVehicleBinding,
    private val fragment: WithVehicleFragment
) : Action1<Any?> {
    override fun call(query: Any?) {
        val number = query as String?

        val source = {
            if (number.isNullOrEmpty() && binding.filterInput.text.toString().isEmpty()) {
                fragment.viewModel.visitorPager.refresh()
            } else {
                // The trimmed query goes first and the untrimmed filter text second.
                fragment.viewModel.searchVisitor(number!!.trim(), binding.filterInput.text.toString())
            }
        }

        source()
    }
}
