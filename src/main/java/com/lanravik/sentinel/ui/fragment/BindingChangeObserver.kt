/*
 * Routes each emission to one of several screens by the integer type fixed at construction,
 * casting the untyped fragment, binding and state to whatever that branch expects. The branches
 * cover visitor images and units, the e-commerce provider list, history paging, the vehicle unit
 * dropdown, block tabs in a pager, and the visitor history list with its empty view. Two fields
 * keep what an earlier emission attached, so the next emission can remove it before attaching a
 * new one. If a type is paired with the wrong arguments, the first cast throws ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.lanravik.network.model.EcommerceListResponse
import com.lanravik.network.model.Visitor
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PageData
import com.lanravik.paging.PagingState
import app.databinding.AddRegularVisitorBinding
import app.databinding.DeliveryEntryBinding
import app.databinding.SearchBinding
import app.databinding.FragmentVisitorHistoryBinding
import app.databinding.SelectUnitBaseBinding
import app.databinding.VehicleSearchBinding
import com.lanravik.sentinel.db.model.BlockAndBlockSpecificUnits
import com.lanravik.sentinel.state.DropDownVisibilityState
import com.lanravik.sentinel.state.EcommerceListState
import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.ui.adapter.EcommerceListAdapter
import com.lanravik.sentinel.util.FragmentListStateAdapter
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import logging.AppLogger

class BindingChangeObserver(
    private val type : Int,
    private val fragment : Any?,
    private val binding : Any?
) : Observer<Any?>
{
    /**
     * This is the observer added by the last type 2 emission. It is removed before a new one is
     * added, so only one stays on loadingState.
     */
    private var historyObserver : HistoryRefreshObserver? = null
    /**
     * This is the mediator attached by the last type 4 emission. It is detached before a new one
     * is attached, so the tabs are never bound twice.
     */
    private var attachedMediator : TabLayoutMediator? = null
    override fun onChanged(state: Any?) {
        when(type)
        {
            // For type 0, the constructor's fragment argument is read as the binding and binding
            // is read as the fragment.
            0 -> {
                val fragmentBind = fragment as AddRegularVisitorBinding
                val observedFragment = binding as AddRegularVisitor2Fragment
                val stateData = state as Visitor
                AppLogger.log("aadhaarFront: ${stateData.aadhaarFront}, aadhaarBack: ${stateData.aadhaarBack}")
                // Each local image path that is present is shown through its URI; a null path
                // leaves that image as it was.
                stateData.aadhaarFrontLocal?.let {
                    val bitmapUri = it.toUri()
                    fragmentBind.photoImage.setImageURI(bitmapUri)
                }
                stateData.aadhaarBackLocal?.let {
                    val bitmapUri = it.toUri()
                    fragmentBind.thumbnailImage.setImageURI(bitmapUri)
                }
                stateData.units?.let {

                    println("Observed")

                    // The details group shows only when the list has entries. A null units list
                    // skips this whole block, including setupUnitList.
                    if (it.isNotEmpty()) {
                        fragmentBind.detailsGroup.show()
                    } else {
                        fragmentBind.detailsGroup.hide()
                    }
                    val list = ArrayList(it)
                    observedFragment.setupUnitList(fragmentBind, list)
                }
            }

            1 -> {

                val f = fragment as DeliveryEntryForExistingFragment
                val b = binding as DeliveryEntryBinding
                val s = state as EcommerceListState

                val data : List<EcommerceListResponse> = s.commonEcomProvider
                // Each emission builds a new adapter over the full provider list and replaces the
                // previous one.
                val adapter = EcommerceListAdapter(
                    data,
                    CompanyListCallback(f)
                )
                b.itemList.adapter = adapter
            }

            2 -> {
                val fragment = fragment as RegularVisitorHistoryFragment
                val binding = binding as SearchBinding
                val stateData = state as PagingState
                historyObserver?.let { fragment.viewModel.loadingState.removeObserver(it) }
                // The new observer captures this emission's PagingState, which is why it is
                // rebuilt every time.
                val observer = HistoryRefreshObserver(stateData, binding, fragment)
                historyObserver = observer
                // Each emission replaces the earlier refreshEvent observer, and it is bound to the
                // fragment's lifecycle.
                fragment.viewModel.loadingState.observe(fragment, observer)
            }

            3 -> {
                val binding = binding as VehicleSearchBinding
                val fragment = fragment as ResidentVehicleSearchFragment
                val s = state as DropDownVisibilityState
                val unitList = s.unitList
                fragment.setupUnitAdapter(binding, unitList)
            }

            4 -> {
                val inflatedBinding = binding as SelectUnitBaseBinding
                val inflatedFrag = fragment as SelectUnitHolderFragment
                val s = state as List<BlockAndBlockSpecificUnits>

                // Each emission creates a fresh adapter. Every block then adds one
                // SelectUnitFragment in list order, sharing the holder's view model and carrying
                // its block under BLOCK_DATA.
                inflatedFrag.listStateAdapter = FragmentListStateAdapter(inflatedFrag.childFragmentManager,inflatedFrag.lifecycle)

                s.forEach {

                    val initializedAdapter = inflatedFrag.listStateAdapter
                    val viewModel = inflatedFrag.getHolderViewModel()
                    val select = SelectUnitFragment()
                    val arg = Bundle()
                    arg.putParcelable("BLOCK_DATA",it)

                    select.arguments = arg
                    select.holderViewModel = viewModel
                    initializedAdapter.mFragmentList.add(select)

                }
                inflatedBinding.pager.isUserInputEnabled = false
                // Every block page is kept alive; for example, 3 blocks give a limit of 3. An
                // empty list is skipped because ViewPager2 rejects a limit of 0.
                if (s.isNotEmpty()) inflatedBinding.pager.offscreenPageLimit = s.size

                inflatedBinding.pager.adapter = inflatedFrag.listStateAdapter

                attachedMediator?.detach()
                val tabLayoutMediator = TabLayoutMediator(inflatedBinding.tabs,inflatedBinding.pager,
                ) { tab, position ->
                    // Each tab is titled with its block's name.
                    tab.text = s[position].blocks.blockName
                }
                tabLayoutMediator.attach()
                attachedMediator = tabLayoutMediator

                val action = DeferredUiAction(1, inflatedBinding, inflatedFrag)
                // Posting runs the action on a later pass of the main thread's queue, after the
                // new adapter and tabs are in place.
                inflatedBinding.pager.post(action)
            }

            5 -> {

                val historyFragment = fragment as VisitorHistoryFragment
                val historyBinding = binding as FragmentVisitorHistoryBinding

                val data = state as List<VisitorLogModel.VisitorLogResult>

                // An empty list with no custom paging falls back to the default pager. Otherwise
                // the custom pager, if set, is attached and the list is submitted, so an empty
                // list under a custom pager clears the adapter.
                if(data.isEmpty() && historyFragment.viewModel.customPaging == null) {
                    historyBinding.rvVisitorHistory.attachPager(
                        historyFragment.viewModel.defaultPaging
                    )
                }
                else {
                    historyFragment.viewModel.customPaging?.let {
                        historyBinding.rvVisitorHistory.attachPager(it)
                    }
                    historyFragment.adapter.submitList(data)
                }
            }

            else -> {
                // For any other type, fragment carries the skeleton flag. The empty view changes
                // only when the flag is false; for example, false with null or empty items shows
                // noDataFound.
                val skeletonVisibility = fragment as Boolean
                val b = binding as FragmentVisitorHistoryBinding
                val state = state as PageData<*>
                if(!skeletonVisibility) {
                    if (state.items.isNullOrEmpty())
                        b.noDataFound.show()
                    else b.noDataFound.hide()
                }
            }
        }
    }
}
