/*
 * Reacts to guest search text by either resetting the guest list or replacing it with a pager
 * filtered on the trimmed query. For a search, it first turns the empty-state image into a cross
 * button wired to MultiActionClickListener and clears the view model pager. It then builds a
 * GuestListSource and PagingController, stores the controller as the fragment's guestPager and
 * attaches it to the RecyclerView. Finally it observes the controller's state through
 * FragmentStateObserver and, if the binding has a lifecycle owner, the source's state through
 * MultiObserver.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanravik.paging.PagingController
import com.lanravik.sentinel.ui.activity.MultiObserver
import com.lanravik.sentinel.ui.helper.GuestListSource
import app.databinding.SwipeListBinding
import com.lanravik.sentinel.util.attachPager
import rx.functions.Action1
import com.lanravik.sentinel.R

class GuestSearchCallback(
    private val binding: SwipeListBinding,
    private val fragment: GuestListFragment
) : Action1<Any?> {
    override fun call(query: Any?) {
        val text = query as String?

        if (text.isNullOrEmpty() && binding.searchInput.text.toString().isEmpty()) {
            // A reset happens only when the emitted text and the search field are both empty.
            fragment.resetView(binding)
        } else {
            val button: ImageView = binding.emptyImage

            button.setImageResource(R.drawable.ic_cross_black)
            // The tag records the cross drawable so the click handler can check the icon's state.
            button.tag = R.drawable.ic_cross_black
            button.setOnClickListener(
                MultiActionClickListener(
                    button, fragment, binding, 0
                )
            )

            fragment.viewModel.pager.clearItems()

            val source =
                GuestListSource(
                    fragment.viewModel.repository, text!!.trim()
                )
            val pagingController = PagingController(source)
            fragment.guestPager = pagingController

            val recyclerView: EpoxyRecyclerView = binding.recyclerView

            recyclerView.attachPager(pagingController)

            pagingController.state.observe(fragment, FragmentStateObserver(6, binding, fragment))

            binding.lifecycleOwner?.let {
                source.state.observe(
                    it, MultiObserver(
                        binding, 3
                    )
                )
            }
        }
    }
}
