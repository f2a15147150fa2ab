/*
 * Shows the guard's patrol routes in a scrolling, searchable list and starts a route scan with a
 * selfie. Scrolling to the end requests more routes until the view model reports the end, and each
 * settled search text calls getAllPatrollingRoutes(true). Choosing a route stores its id and opens
 * the front camera. The photo path that comes back under "requestKey" is then sent with that id to
 * the patrol route screen.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.core.os.bundleOf
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.GuardPatrollingRoutesRows
import com.lanravik.sentinel.R
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.ui.activity.MultiStateObserver
import com.lanravik.sentinel.util.ScrollStateListener
import com.lanravik.sentinel.util.isAtEnd
import com.lanravik.sentinel.util.navigateToCamera
import com.lanravik.sentinel.util.safeNavigate
import com.lanravik.sentinel.viewmodel.GuardPatrollingRoutesViewModel
import app.databinding.GuardPatrollingRoutesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers

class GuardPatrollingRoutesFragment : BaseFragment() {

    /**
     * Scoped to this fragment, unlike the activity-shared model in the approval list, so its
     * paging state and selected position live only as long as this fragment.
     */
    val viewModel: GuardPatrollingRoutesViewModel by viewModel()
    lateinit var adapter: BindingListAdapter<GuardPatrollingRoutesRows>

    override val layoutId get() = R.layout.fragment_guard_patrolling_routes

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as GuardPatrollingRoutesBinding
        setViewModelGroups(viewModel)
        binding.viewModel = viewModel
        fragmentVisibility = View.GONE
        binding.recyclerView.addOnScrollListener(ScrollStateListener {
            val layoutManager = binding.recyclerView.layoutManager
            // A page is requested only when the last rows are showing and endReached is false, so
            // scrolling after the final page sends no more requests.
            if (layoutManager != null && layoutManager.isAtEnd(false) &&
                !viewModel.endReached
            ) {
                viewModel.getAllPatrollingRoutes()
            }
        })

        // region observers
        /**
         * Search Observer
         */
        subscriptionBag.add(
            binding.searchInput
                .textChanges()
                .debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe {
                    // Empty text posts nothing, so clearing the box leaves the previous searchTerm
                    // in place while the routes are still requested again.
                    viewModel.getAllPatrollingRoutes(true)
                    it.toNullIfEmpty()?.let(viewModel.searchTerm::postValue)
                }
        )
        adapter =
            BindingListAdapter(R.layout.guard_patrolling_routes_item, PatrolRouteRowBinder(this))

        binding.recyclerView.adapter = adapter
        /**
         * Live Data from ViewModel
         */
        viewModel.routesView.observe(viewLifecycleOwner, MultiStateObserver(this, 3))
        binding.refreshLayout.setOnRefreshListener(SearchAndRefreshListener(this, binding))

        viewModel.loadingState.observe(viewLifecycleOwner, MultiFragmentObserver(binding, 1))

        setFragmentResultListener("requestKey") { _, bundle ->
            val result = bundle.getString("photoFile")
            // Navigation needs both a photo path and a selectedPosition other than -1; otherwise
            // the result is ignored.
            if (result != null && viewModel.selectedPosition != -1) {
                val action = ToPatrolRouteDirections(
                        viewModel.selectedPosition,
                        result
                    )
                safeNavigate(action)
            }
        }
        // endregion observers
    }

    /**
     * A route's scan starts with the guard's selfie; the photo comes back under "requestKey".
     */
    fun onScanClick(id: Int, routeName: String?) {
        // Stored before the camera opens because the result listener reads it when the photo
        // returns.
        viewModel.selectedPosition = id
        navigateToCamera(bundleOf("isFrontCamera" to true))
    }

    /**
     * The row's id must be non-null, as the !! throws otherwise; it becomes the selected position.
     */
    fun onItemClick(item: GuardPatrollingRoutesRows) = onScanClick(item.id!!, item.routeName)

    /** Routes are edited on the server side only; the guard app changes nothing here. */
    fun onDeleteRouteClicked(item: GuardPatrollingRoutesRows) {}

    /** Routes are edited on the server side only; the guard app changes nothing here. */
    fun onSwitchCheckedChanged(id: Int?, isActive: Boolean) {}

    companion object {
        const val DEFAULT_POSITION = 0
        const val defaultPosition = 0
    }
}

/**
 * Turns "" into null and leaves any other text unchanged, e.g. "gate" stays "gate".
 */
fun String.toNullIfEmpty(): String? = ifEmpty { null }
