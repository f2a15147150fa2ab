/*
 * Lists commercial vehicles from a paged view model, with search, pull-to-refresh and per-row
 * click handling. The pager's source state drives the empty-data view and its trailing message.
 * Each page state rebuilds the list's models from its items. Search text is debounced into
 * setSearchTerm, and empty text clears the term to null. Pull-to-refresh reattaches the list to
 * the pager and refreshes it, and vehicle events from the view model go to a dedicated observer.
 */
package com.lanravik.sentinel.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding.widget.textChanges
import com.lanravik.network.model.CommercialVehicle
import com.lanravik.paging.PagingController
import com.lanravik.paging.PagingState
import com.lanravik.sentinel.CommercialVehicleListModel_
import com.lanravik.sentinel.R
import com.lanravik.sentinel.ui.helper.CommercialVehicleClickListener
import com.lanravik.sentinel.util.addScrollListener
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.hideKeyboardFromFocus
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.viewmodel.CommercialVehicleViewModel
import app.databinding.LayoutCommercialVehicleListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CommercialVehicleListFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.layout_commercial_vehicle_list

    val viewModel: CommercialVehicleViewModel by viewModel()
    /**
     * Set back to null on every pull-to-refresh through resetView.
     */
    var vehiclePager: PagingController<CommercialVehicle>? = null

    override fun onBindingCreated(binding: ViewDataBinding) {
        val db: LayoutCommercialVehicleListBinding = binding as LayoutCommercialVehicleListBinding
        fragmentVisibility = View.GONE
        setViewModelGroups(viewModel)
        // connect the list to the pager
        db.rvCommercialVehicleList.attachPager(viewModel.pager)

        // Only Empty shows the empty-data view. Loading and Idle hide it, and any other state
        // leaves it as it was.
        viewModel.pager.source.state.observe(viewLifecycleOwner) {
            when (it) {
                PagingState.Empty -> db.noDataFound.show()
                PagingState.Loading -> db.noDataFound.hide()
                PagingState.Idle -> db.noDataFound.hide()
                else -> {}
            }
        }

        val errorState = viewModel.pager.source.state
        // This is observed with the binding's own lifecycle owner, so if none was set on the
        // binding the trailing message is never updated.
        db.lifecycleOwner?.let { owner ->
            errorState.observe(owner) {
                db.noDataFound.trailText = db.etSearchByVehicleNumber.text?.toString().toEmptyMessageSuffix(it)
            }
        }

        // The spinner is stopped right after the reset starts rather than when the refreshed page
        // arrives.
        db.refreshLayout.setOnRefreshListener {
            db.resetView()
            db.refreshLayout.isRefreshing = false
        }

        subscriptionBag.add(
            // search input changes, delayed by 930 ms
            db.etSearchByVehicleNumber.textChanges().debounce(930L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe {
                    // This branch reads the edit text again instead of using the mapped value, so
                    // the term sent is whatever the box holds when the debounce fires on the main
                    // thread.
                    if (it.isNotEmpty()) {
                        viewModel.setSearchTerm(db.etSearchByVehicleNumber.text.toString())
                    } else {
                        viewModel.setSearchTerm(null)
                    }
                }
        )

        db.rvCommercialVehicleList.addScrollListener {
            requireActivity().hideKeyboardFromFocus()
        }

        viewModel.pager.state.observe(viewLifecycleOwner) {
            db.setupCommercialVehicleCard(it.items)
        }
        viewModel.vehicleEvents.observe(viewLifecycleOwner, CommercialVehicleObserver(this))
    }

    /**
     * Points the list back at the view model's pager, reloads it and restores the default filter
     * icon.
     */
    internal fun LayoutCommercialVehicleListBinding.resetView() {
        vehiclePager = null
        rvCommercialVehicleList.attachPager(viewModel.pager)
        viewModel.pager.refresh()
        filterIcon.setImageResource(R.drawable.ic_filter_list)
    }

    /**
     * Rows whose vehicleNumber is null are skipped but keep their position in the id. For a list
     * [A, null, C] the models get the ids 0EPOXY_FLAG and 2EPOXY_FLAG. Each row's click listener
     * carries both the view model and its own vehicle.
     */
    fun LayoutCommercialVehicleListBinding.setupCommercialVehicleCard(list: List<CommercialVehicle>) {
        rvCommercialVehicleList.withModels {
            list.forEachIndexed { index, commercialVehicle ->
                if (commercialVehicle.vehicleNumber != null) {
                    CommercialVehicleListModel_().apply {
                        id(index.toString() + "EPOXY_FLAG")
                        vehicle(commercialVehicle)
                        onClickViewItem(CommercialVehicleClickListener(viewModel, commercialVehicle))
                    }.addTo(this@withModels)
                }
            }
        }
    }
}
