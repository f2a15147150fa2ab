/*
 * Shows a paged, searchable guest list. The view model's pager feeds the recycler view, and both
 * its state and its source's state are observed to update the binding. Pull-to-refresh, debounced
 * search text and guest navigation events are each passed to separate listener objects that
 * receive this fragment. resetView clears guestPager, reattaches and refreshes the pager, and
 * restores the search field and empty image.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.Guest
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.activity.MultiObserver
import com.lanravik.sentinel.util.addScrollListener
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.viewmodel.GuestListViewModel
import app.databinding.SwipeListBinding
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuestListFragment : BaseFragment() {

    internal val viewModel : GuestListViewModel by viewModel()

    var guestPager : PagingController<Guest>? = null

    override val layoutId get()            = R.layout.layout_guest_list_fragment

    override fun onBindingCreated(binding: ViewDataBinding) =

        (binding as SwipeListBinding).run {

            fragmentVisibility = View.GONE

            setViewModelGroups(viewModel)

            recyclerView.attachPager(viewModel.pager)

            viewModel.pager.state.observe(viewLifecycleOwner , BindingObserver(1, this@GuestListFragment, this))

            // This is the binding's own lifecycle owner. If it is null, the source state is not
            // observed at all.
            lifecycleOwner?.let { viewModel.pager.source.state.observe(it , MultiObserver(this, 3)) }

            refreshLayout.setOnRefreshListener(FragmentActionListener(0, this, this@GuestListFragment))

            // GuestSearchCallback only receives the text after 930 ms with no further change,
            // delivered on the main thread. The subscription is kept in subscriptionBag.
            subscriptionBag.add(searchInput
                    .textChanges().debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .map { it.toString() }
                    .subscribe(GuestSearchCallback(this, this@GuestListFragment)))

            // Any scroll hides the keyboard from whichever view currently has focus.
            recyclerView.addScrollListener { requireActivity().hideKeyboardFromFocus() }

            viewModel.guestEvents.observe(viewLifecycleOwner, GuestListNavObserver<Any>(this@GuestListFragment))

        }

    fun resetView(binding: SwipeListBinding) {

        guestPager = null

        // The pager is reattached before it is refreshed. Search is re-enabled afterwards.
        binding.recyclerView.attachPager(viewModel.pager)

        viewModel.pager.refresh()

        binding.searchInput.isEnabled = true
        binding.emptyImage.setImageResource(R.drawable.ic_relax)
    }

}
