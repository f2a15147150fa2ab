/*
 * One observer whose behavior is chosen by kind, which casts both the target and the observed
 * value to the types that kind expects. Kind 0 feeds checkpoint details to a bottom sheet's
 * adapter. Kind 1 toggles a patrol-routes progress bar. Kind 2 collects service-provider
 * categories into a fragment's selection. Every other kind re-registers a history observer for
 * each new page. A target or value of the wrong type fails with ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.lifecycle.Observer
import com.lanravik.network.model.CheckPointDetails
import com.lanravik.network.model.AddRegularVisitorModel
import com.lanravik.paging.PageData
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.GuardPatrollingRoutesBinding

class MultiFragmentObserver(val target: Any?, val kind: Int) :
    Observer<Any?> {
    /**
     * Holds the history observer registered most recently for kinds outside 0 to 2, so that it can
     * be removed before the next one is added.
     */
    private var historyObserver: AlertsLiveDataObserver? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = this.target as CheckpointsBottomSheetFragment
                val list = value as List<CheckPointDetails>
                // The adapter must be set before this kind fires, because the !! throws on null.
                // toList passes the adapter a separate list rather than the observed one.
                fragment.adapter!!.submitList(list.toList())
            }
            1 -> {
                val binding = this.target as GuardPatrollingRoutesBinding
                val isProgress = value as Boolean
                when (isProgress) {
                    true -> {
                        binding.progressBar.show()
                    }
                    false -> {
                        binding.progressBar.hide()
                    }

                }
            }
            2 -> {
                val fragment = this.target as SelectCategoryFragment
                val list = value as List<AddRegularVisitorModel.ServiceProviderCategory>
                // For categories Maid, Plumber and one with no name, only Plumber is added: a null
                // name makes the let return null, which is not equal to true.
                list.forEach {
                    // Named categories other than Maid, Driver and Cook are collected
                    if (it.categoryName?.let { name ->
                            listOf("Maid", "Driver", "Cook").none { it == name }
                        } == true) {
                        // Nothing here clears selectedCategories, so entries build up across
                        // emissions.
                        fragment.selectedCategories.add(it)
                    }
                }
                // The adapter receives a snapshot of the whole built-up selection, not only the
                // matches from this emission.
                fragment.categoryAdapter.submitList(fragment.selectedCategories.toList())
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. Each change replaces the previously
                // registered observer on historyUpdates.
                val fragment = this.target as VisitorHistoryFragment
                historyObserver?.let { fragment.viewModel.historyUpdates.removeObserver(it) }
                historyObserver = AlertsLiveDataObserver(
                    6,
                    fragment,
                    (value as PageData<*>)
                )
                // The fragment is the lifecycle owner, so LiveData drops this observer when the
                // fragment is destroyed.
                fragment.viewModel.historyUpdates.observe(
                    fragment,
                    historyObserver!!
                )
            }
        }
    }
}
