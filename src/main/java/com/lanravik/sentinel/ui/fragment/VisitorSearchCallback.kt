/*
 * Drives the regular-visitor search screen in two roles. As an Rx action it receives a query. If
 * both the query and the search field are empty, it restores the primary list. Otherwise it swaps
 * the icon for a close button, disables the field, clears the list and starts a new paging
 * controller over a search source. As a swipe-refresh listener it refreshes the paging data and
 * stops the spinner, and in that role the constructor arguments are read in swapped order.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.MultiStateObserver
import com.lanravik.sentinel.ui.helper.RegularVisitorListSource
import app.databinding.FragmentRegularVisitorInsideBinding
import app.databinding.SearchRefreshListBinding
import com.lanravik.sentinel.util.attachPager

class VisitorSearchCallback(private val binding: Any, private val fragment: Any) : rx.functions.Action1<String?>,
    SwipeRefreshLayout.OnRefreshListener {


    override fun call(searchQuery: String?) {
        val binding = binding as FragmentRegularVisitorInsideBinding
        val fragment = fragment as RegularVisitorInsideFragment
        // A null or empty query with text still in the field does not reset the list. It searches
        // instead, and a null query falls back to the field's text below.
        if (searchQuery.isNullOrEmpty() && binding.primarySearch.text.toString().isEmpty()) {

            fragment.resetPrimaryList(binding)
        } else {
            // Trigger paging for search
            with(binding) {
                primaryIcon.apply {
                    setImageResource(R.drawable.ic_close)
                    // Tagging the icon with the close drawable's id marks it as a clear button for
                    // the new click listener.
                    tag = R.drawable.ic_close
                    setOnClickListener(
                        ClearTagClickListener(
                            this,
                            fragment,
                            binding
                        )
                    )
                }
                primarySearch.isEnabled = false
            }
            fragment.viewModel.clearList()

            (searchQuery ?: binding.primarySearch.text.toString()).let { query ->
                val searchSource =
                    RegularVisitorListSource(
                        fragment.viewModel.api,
                        query.trim()
                    )
                val searchPager = PagingController(searchSource)
                // The new controller replaces the fragment's primary pager, and the list, the
                // state observer and the items observer all follow this one search source.
                fragment.primaryPager = searchPager
                binding.rvWithVehicleList.attachPager(searchPager)
                searchPager.state.observe(fragment,
                    BindingObserver(
                        2,
                        fragment,
                        binding
                    )
                )
                val pagedItems = searchSource.pagedItems
                // The items observer is registered only when the binding has a lifecycle owner.
                // Without one, this search's items are not observed here.
                binding.lifecycleOwner?.let { owner ->
                    pagedItems.observe(
                        owner,
                        MultiStateObserver(binding, 6)
                    )
                }
            }
        }
    }

    override fun onRefresh() {
        // When used as refresh listener, the first argument is the fragment and the second the binding.
        val fragment = binding as WithoutVehicleFragment
        val binding = this.fragment as SearchRefreshListBinding
        fragment.viewModel.pagingData.refreshData()
        // The spinner is cleared right after the refresh is requested, without waiting for new
        // data.
        binding.refreshLayout.isRefreshing = false
    }

}
