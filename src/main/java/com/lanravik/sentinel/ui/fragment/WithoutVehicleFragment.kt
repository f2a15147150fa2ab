/*
 * Lists visitors without a vehicle from the view model's pager, with a debounced search box, swipe
 * refresh and one-shot toast messages. The view model is shared with the host activity. Each pager
 * state is filtered in the fragment before it reaches the adapter. The pager's source state drives
 * the refresh indicator, the progress bar and the error text.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.VisitorDetails
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.WithoutVehicleVisitorAdapter
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.WithoutVehicleViewModel
import app.databinding.SearchRefreshListBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class WithoutVehicleFragment : BaseFragment(), WithoutVehicleVisitorAdapter.VisitorClickListener {

    override var fragmentVisibility: Int = 8

    override fun onVisitorClick(details: VisitorDetails) {
        viewModel.onVisitorClick(details)
    }

    override val layoutId: Int
        get() = R.layout.fragment_without_vehicle

    override fun onBindingCreated(viewBinding: ViewDataBinding) {
        val binder = viewBinding as SearchRefreshListBinding

        setViewModelGroups(viewModel)
        // Makes the view model available to the layout's binding expressions.
        binder.setVariable(com.lanravik.sentinel.BR.viewModel, viewModel)


        adapter = WithoutVehicleVisitorAdapter(this)
        binder.rvWithoutVehicleList.adapter = adapter

        binder.rvWithoutVehicleList.attachPager(viewModel.pager)
        // Only items whose vehicleNo is null or empty are shown. For items A with "1234", B with
        // null and C with "", the adapter gets B and C. The filter runs again on every state
        // emission.
        viewModel.pager.state.observe(viewLifecycleOwner) { adapter.submitList(it.items.filter { d -> d.vehicleNo.isNullOrEmpty() }) }

        binder.refreshLayout.setOnRefreshListener {
            // The indicator is cleared at once. The source-state observer sets it again while
            // loading.
            binder.refreshLayout.isRefreshing = false
            viewModel.refreshLogs()
        }

        viewModel.pager.source.state.observe(viewLifecycleOwner) { state ->
            binder.refreshLayout.isRefreshing = state is PagingState.Loading
        }
        subscriptionBag.add(
            binder.etSearch.textChanges()
                .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe { viewModel.mQuery.set(it) }
        )

        viewModel.messageEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.pager.source.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PagingState.Loading -> binder.progressBar.show()
                is PagingState.Error -> {
                    binder.progressBar.hide()
                    binder.emptyText.show()
                    binder.emptyText.text = state.error
                }
                else -> binder.progressBar.hide()
            }
        }

    }

    var vehicles = ArrayList<VisitorDetails>()

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    val viewModel by sharedViewModel<WithoutVehicleViewModel>()

    lateinit var adapter: WithoutVehicleVisitorAdapter

    override fun onVisitorIdSelected(visitorId: Long?) {
        AllDetailsDialogFragment(visitorId)
            .show(childFragmentManager, "AllDetailsDialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
