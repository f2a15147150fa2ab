/*
 * Lists visitors who came with a vehicle, paged through the view model's visitorPager. A free-text
 * search and a unit filter each reload the list. The view model is shared with the host activity,
 * so the query and unit values set here outlive this fragment's view. Swipe refresh, the two
 * debounced inputs and the pager's source state drive the reloads and the loading, refresh and
 * error views.
 */
package com.lanravik.sentinel.ui.fragment

import android.text.InputFilter
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.VisitorDetails
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.VisitorDetailsAdapter
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.WithVehicleViewModel
import app.databinding.FragmentWithVehicleBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class WithVehicleFragment : BaseFragment(), VisitorDetailsAdapter.OnVisitorDetailsClickListener {

    override var fragmentVisibility: Int = 8

    override val layoutId: Int
        get() = R.layout.fragment_with_vehicle

    override fun onVisitorDetailsClick(details: VisitorDetails) {
        viewModel.onVisitorClick(details)
    }

    override fun onBindingCreated(viewBinding: ViewDataBinding) {

        val binding = viewBinding as FragmentWithVehicleBinding
        setViewModelGroups(viewModel)

        // Exposes the view model to the layout's data-binding expressions under the viewModel
        // variable.
        binding.setVariable(com.lanravik.sentinel.BR.viewModel, viewModel)

        adapter = VisitorDetailsAdapter(this@WithVehicleFragment)

        binding.resultList.adapter = adapter
        binding.resultList.attachPager(viewModel.visitorPager)
        viewModel.visitorPager.state.observe(viewLifecycleOwner, SwitchingStateObserver2(5, this, binding))

        // Caps the unit filter at 4 characters, which bounds the value later stored in mUnitId.
        binding.filterInput.filters = arrayOf(InputFilter.LengthFilter(4))

        binding.refreshLayout.setOnRefreshListener {
            // The indicator is cleared at once. The source-state observer below sets it again
            // while the reload is in PagingState.Loading.
            binding.refreshLayout.isRefreshing = false
            viewModel.refreshLogs()
        }

        viewModel.visitorPager.source.state.observe(viewLifecycleOwner) { state ->
            binding.refreshLayout.isRefreshing = state is PagingState.Loading
        }
        subscriptionBag.add(
            binding.queryInput.textChanges()
                .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe {
                    // The query is stored before refreshLogs so that the reload uses the new text.
                    // The unit input below follows the same order with mUnitId.
                    viewModel.query.set(it)
                    viewModel.refreshLogs()
                }
        )
        subscriptionBag.add(
            binding.filterInput.textChanges()
                .debounce(930, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe {
                    viewModel.mUnitId = it
                    viewModel.refreshLogs()
                }
        )

        viewModel.messageEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }
        }


        viewModel.visitorPager.source.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PagingState.Loading -> binding.loadingBar.show()
                is PagingState.Error -> {
                    binding.loadingBar.hide()
                    binding.emptyText.show()
                    // On error, the empty-list text shows the error message.
                    binding.emptyText.text = state.error
                }
                else -> binding.loadingBar.hide()
            }
        }
    }

    var vehicles = ArrayList<VisitorDetails>()

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    val viewModel by sharedViewModel<WithVehicleViewModel>()

    lateinit var adapter: VisitorDetailsAdapter

    override fun onVisitorIdClick(visitorId: Long?) {
        AllDetailsDialogFragment(visitorId)
            .show(childFragmentManager, "AllDetailsDialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
