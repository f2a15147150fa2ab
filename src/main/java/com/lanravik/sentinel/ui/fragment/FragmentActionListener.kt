/*
 * Serves as both a search-text callback and a swipe-to-refresh listener for several list screens,
 * choosing behaviour from mode and casting the shared binding and fragment to the types that mode
 * needs. In call, mode 0 either resets the regular-visitor-inside list or swaps in a new filtered
 * pager; every other mode forwards the query to the with-vehicle view model. In onRefresh, modes 0
 * and 1 refresh a view model pager, and any other mode resets manual paging fields and reloads.
 * Each refresh then stops the spinner. A mode paired with the wrong binding or fragment fails a
 * cast.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanravik.sentinel.ui.activity.MultiStateObserver
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.viewmodel.MessagesViewModel
import com.lanravik.sentinel.ui.helper.RegularVisitorListSource
import com.lanravik.paging.PagingController
import app.databinding.FragmentRegularVisitorInsideBinding
import app.databinding.RefreshableListBinding
import app.databinding.RegularVisitorsBinding
import app.databinding.SwipeListBinding
import app.databinding.FragmentWithVehicleBinding
import rx.functions.Action1
import com.lanravik.sentinel.R

class FragmentActionListener(
    private val mode: Int,
    private val binding: ViewDataBinding,
    private val fragment: BaseFragment
) : SwipeRefreshLayout.OnRefreshListener, Action1<Any?> {
    /**
     * There is only a mode 0 branch and an else branch, so modes 1 and up all search with-vehicle
     * visitors.
     */
    override fun call(text: Any?) {
        when (mode) {
            0 -> {
                val binding = binding as FragmentRegularVisitorInsideBinding
                val fragment = fragment as RegularVisitorInsideFragment

                val string = text as String?

                val source = {
                    if (string.isNullOrEmpty() && binding.secondarySearch.text.toString()
                            .isEmpty()
                    ) {
                        // The list resets only when the emitted text and the current field text
                        // are both empty.
                        fragment.resetSecondaryList(binding)
                    } else {
                        val query = string!!
                        // The field stays disabled while the filtered list is shown.
                        binding.secondarySearch.isEnabled = false
                        val clearImage: ImageView = binding.secondaryIcon

                        clearImage.setImageResource(R.drawable.ic_cross_black)
                        // The tag mirrors the drawable so BindingClickListener can check that the
                        // icon is in its cross state before clearing.
                        clearImage.tag = R.drawable.ic_cross_black
                        clearImage.setOnClickListener(
                            BindingClickListener(
                                clearImage, fragment, 2, binding
                            )
                        )

                        // Clears the main pager's items before the secondary pager is attached to
                        // the RecyclerView.
                        fragment.viewModel.pager.clearItems()

                        // The query is trimmed, so "  AB12 " filters as "AB12".
                        val source = RegularVisitorListSource(
                            fragment.viewModel.repository, filter = query.trim()
                        )
                        val pagingController = PagingController(source)
                        fragment.secondaryPager = pagingController
                        val recyclerView: EpoxyRecyclerView = binding.rvWithVehicleList

                        recyclerView.attachPager(pagingController)

                        pagingController.state.observe(
                            fragment, MultiTypeObserver(
                                10, fragment, binding
                            )
                        )

                        // Source state is observed only when the binding has a lifecycle owner;
                        // otherwise only the pager state observer is registered.
                        binding.lifecycleOwner?.let {
                            source.state.observe(
                                it, MultiStateObserver(
                                    binding, 6
                                )
                            )
                        }
                    }
                }

                // The lambda is built and invoked at once, so all of this runs synchronously
                // within call.
                source()
            }

            else -> {
                // Unlike WithVehicleSearchCallback, this passes the raw queryInput text first and
                // the trimmed emitted text second.
                val binding = binding as FragmentWithVehicleBinding
                val fragment = fragment as WithVehicleFragment

                val number = text as String?

                val source = {
                    if (number.isNullOrEmpty() && binding.queryInput.text.toString().isEmpty()) {
                        // When both are empty, the visitor pager is refreshed instead of searched.
                        fragment.viewModel.visitorPager.refresh()
                    } else {
                        fragment.viewModel.searchVisitor(
                            binding.queryInput.text.toString(),
                            number!!.trim()
                        )
                    }
                }

                source()
            }
        }
    }

    override fun onRefresh() {
        when (mode) {
            0 -> {
                val fragment = fragment as GuestListFragment

                val binding = binding as SwipeListBinding

                // isRefreshing is set false right after the refresh is requested, not when new
                // data arrives.
                val source = {
                    fragment.viewModel.pager.refresh()
                    binding.refreshLayout.isRefreshing = false
                }

                source()
            }

            1 -> {
                val fragment = fragment as MessageFragment
                val binding = binding as RefreshableListBinding

                // The view model is cast to MessagesViewModel to reach its pager; any other view
                // model type throws here.
                val source = {
                    (fragment.viewModel as MessagesViewModel).pager.refresh()
                    binding.refreshLayout.isRefreshing = false
                }

                source()
            }

            else -> {
                val fragment = fragment as RegularVisitorsFragment
                val binding = binding as RegularVisitorsBinding

                val source = {
                    with(fragment.viewModel) {
                        // Resets to page 1, empties the loaded list and clears endReached before
                        // loading, so loadRegularVisitors starts over from the first page.
                        pageNumber = 1

                        regularVisitors.clear()

                        endReached = false

                        loadRegularVisitors()
                    }

                    binding.refreshLayout.isRefreshing = false
                }

                source()
            }
        }
    }
}
