/*
 * Routes LiveData emissions to one of seven UI updates chosen by kind, casting target, binding and
 * the emitted value to the types that branch expects. Most branches toggle an empty-state view or
 * pass list data into a fragment's views. Kind 4 registers a kind 5 observer on the visitor
 * history listing state, and the final branch drives a visitor search screen. A kind paired with a
 * target, binding or value of the wrong type throws ClassCastException at the first cast.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.FragmentRegularVisitorInsideBinding
import app.databinding.FragmentVisitorHistoryBinding
import app.databinding.FragmentCommercialVehicleHistoryBinding
import app.databinding.SwipeListBinding
import app.databinding.VehicleSearchBinding
import app.databinding.VisitorSearchBaseBinding
import com.lanravik.network.model.Guest
import com.lanravik.network.model.RegularVisitorRow
import com.lanravik.paging.PageData
import com.lanravik.sentinel.state.DropDownVisibilityState
import com.lanravik.sentinel.state.VisitorSearchState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show

class BindingObserver(
    val kind: Int,
    val target: Any?,
    val binding: Any?
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // Here target is a load flag fixed when the observer is built: while it is false
                // emissions change nothing, and while true a null or empty item list shows
                // noDataFound and any other list hides it.
                val isLoaded = target as Boolean
                val vehicleBinding = binding as FragmentCommercialVehicleHistoryBinding
                val pageData = it as PageData<Any>
                if (isLoaded) {
                    if (pageData.items.isNullOrEmpty()) {
                        vehicleBinding.noDataFound.show()
                    } else {
                        vehicleBinding.noDataFound.hide()
                    }
                }
            }
            1 -> {
                val fragment = target as GuestListFragment
                val guestBinding = binding as SwipeListBinding
                val pageData = it as PageData<Any>
                // Models are rebuilt only while the fragment has no guestPager; emptyImage is
                // VISIBLE for an empty list and GONE otherwise.
                if (fragment.guestPager == null) {
                    guestBinding.recyclerView.withModels(GuestCardModels(pageData.items as List<Guest>, fragment))
                    guestBinding.emptyImage.visibility =
                        if (pageData.items.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                val fragment = target as RegularVisitorInsideFragment
                val insideBinding = binding as FragmentRegularVisitorInsideBinding
                val pageData = it as PageData<RegularVisitorRow>
                // The items go to the fragment's card setup first, and emptyView then follows the
                // same empty-list rule.
                fragment.setupRegularVisitorCard(insideBinding, pageData.items)
                insideBinding.emptyView.visibility =
                    if (pageData.items.isEmpty()) View.VISIBLE else View.GONE
            }
            3 -> {
                val fragment = target as ResidentVehicleSearchFragment
                val vehicleBinding = binding as VehicleSearchBinding
                val state = it as DropDownVisibilityState
                // Only ownerList is taken from the drop-down state.
                fragment.setupUserAdapter(vehicleBinding, state.ownerList)
            }
            4 -> {
                val fragment = target as VisitorHistoryFragment
                val historyBinding = binding as FragmentVisitorHistoryBinding
                // Unlike kinds 0 and 5, the load flag is the emitted value itself, and a false
                // emission does nothing.
                val isLoaded = it as Boolean
                if (isLoaded) {
                    // Each true emission replaces the VisitorHistoryPagingObserver, tied to
                    // the fragment's view lifecycle. A null listing or dataSource skips the
                    // registration.
                    fragment.viewModel.listing.state.removeObservers(fragment.viewLifecycleOwner)
                    // This runs only when isLoaded is true, so the kind 5 observer is always built
                    // with a true flag and toggles noDataFound from its first emission.
                    fragment.viewModel.listing.state.observe(
                        fragment.viewLifecycleOwner,
                        BindingObserver(5, isLoaded, historyBinding)
                    )
                }
            }
            5 -> {
                val isLoaded = target as Boolean
                val historyBinding = binding as FragmentVisitorHistoryBinding
                val pageData = it as PageData<Any>
                if (isLoaded) {
                    if (pageData.items.isNullOrEmpty()) {
                        historyBinding.noDataFound.show()
                    } else {
                        historyBinding.noDataFound.hide()
                    }
                }
            }
            else -> {
                // Roles swap in this branch: target is the search binding and binding is the
                // fragment. Each emission rewrites searchInput with the state's phone number and
                // shows or dismisses the loading dialog by isSearchOnProgress.
                val searchBinding = target as VisitorSearchBaseBinding
                val fragment = binding as VisitorSearchFragment
                val state = it as VisitorSearchState
                searchBinding.searchInput.setText(state.phoneNumber)
                if (state.isSearchOnProgress) {
                    fragment.loadingDialog?.show()
                } else {
                    fragment.loadingDialog?.dismiss()
                }
            }
        }
    }

}
