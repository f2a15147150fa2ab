/*
 * A single Observer serves several history, delivery, message and provider screens, and the caseId
 * given at construction picks the branch that runs. Each branch casts owner, binding and the
 * observed value to the types it expects. Cases 0 and 2 respond to a calendar-visibility Boolean
 * by observing the active pager's source state. Case 3 and the final case treat owner as a Boolean
 * flag and toggle a no-data view from a PageData. The remaining cases rebuild adapters or attach
 * pagers. Nothing checks these casts at creation, so caseId, binding, owner and the LiveData's
 * value type must agree, or onChanged throws ClassCastException.
 */
package com.lanravik.sentinel.ui.fragment

import com.lanravik.sentinel.util.attachPager
import com.lanravik.sentinel.ui.adapter.EcommerceCheckAdapter
import android.view.View
import android.widget.ArrayAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.lanravik.network.model.Message
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.paging.PageData
import com.lanravik.sentinel.R
import com.lanravik.sentinel.state.SelectEcommerceProviderState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.DeliveryEntryForNewBinding
import app.databinding.ListScreenBinding
import app.databinding.RefreshableListBinding
import app.databinding.FragmentVisitorVehicleHistoryBinding
import app.databinding.FragmentCommercialVehicleHistoryBinding
import app.databinding.SimpleListBinding

class BindingObserver2 : Observer<Any?> {
    private val caseId : Int
    private val binding : ViewDataBinding
    /**
     * Usually the fragment that owns the screen. In case 3 and the final case it is instead a
     * Boolean empty-list flag.
     */
    private val owner : Any

    constructor(caseId: Int , binding: ViewDataBinding , owner : Any ){
        this.caseId = caseId
        this.binding = binding
        this.owner = owner
    }
    override fun onChanged(value: Any?) {
        // Cases 0 to 6 are explicit. Any other caseId takes the else branch, not just 7.
        when(this.caseId){
            0->
            {
                val fragment = this.owner as CommercialVehicleHistoryFragment
                val binding = this.binding as FragmentCommercialVehicleHistoryBinding
                val showCalender = value as Boolean
                val index = CommercialVehicleHistoryFragment.DEFAULT_INDEX

                // Only true registers an observer, and false does nothing to observers already
                // registered. Each true emission adds one more MultiHistoryLoadingObserver on the
                // same state.
                if(showCalender){
                    (fragment.viewModel.activePager?.source?.state)?.let {
                        it.observe(fragment , MultiHistoryLoadingObserver(binding,fragment,0,showCalender))
                    }
                }
            }
            1->
            {
                val fragment = this.owner as DeliveryEntryForNewFragment
                val binding = this.binding as DeliveryEntryForNewBinding
                val values = value as List<String>
                val flag = DeliveryEntryForNewFragment.DEFAULT_FLAG

                // The adapter is stored on the fragment before it is attached, so the fragment
                // always holds the adapter for the latest list. Each emission replaces it.
                fragment.adapter =
                    ArrayAdapter(fragment.requireContext(), R.layout.list_item, R.id.textView, values)
                            // setAdapter runs in a posted Runnable, so it happens on a later pass
                            // of the view's message queue rather than inside this callback.
                            binding.stateInfoInput.post {
                                binding.stateInfoInput.setAdapter(fragment.adapter)
                            }
            }
            2->
            {
                val fragment = this.owner as DeliveryHistoryFragment
                val binding = this.binding as ListScreenBinding
                val showCalender = value as Boolean
                val index  = DeliveryHistoryFragment.DEFAULT_INDEX

                if(showCalender){
                    (fragment.viewModel.pagingSource?.source?.state)?.let {
                        it.observe(fragment , MultiHistoryLoadingObserver(binding,fragment,1,showCalender))
                    }
                }
            }
            3->
            {
                // Here owner is a Boolean. When it is true, the emission is ignored and
                // noDataFound keeps whatever visibility it had.
                val isEmptyList = this.owner as Boolean
                val binding = this.binding as ListScreenBinding
                val state = value as PageData<*>
                val index = DeliveryHistoryFragment.DEFAULT_INDEX

                if(!isEmptyList){
                    // Example: a PageData whose items are null or empty shows noDataFound, and one
                    // with a single item hides it.
                    if(!state.items.isNullOrEmpty()){
                        binding.noDataFound.hide()
                    }
                    else{
                        binding.noDataFound.show()
                    }}
            }
            4->
            {
                val fragment = this.owner as MessageFragment
                val binding = this.binding as RefreshableListBinding
                val state = value as PageData<Message>
                val index = MessageFragment.DEFAULT_INDEX

                val list = state.items

                // The pager is attached again on every emission, and only then does the fragment
                // render the new items.
                binding.itemList.attachPager(
                    fragment.viewModel.pager
                )

                fragment.populateMessageList(binding, list)
            }
            5->
            {
                val fragment = this.owner as SelectEcommerceProviderFragment
                val binding = this.binding as SimpleListBinding
                val state = value as SelectEcommerceProviderState
                val index =SelectEcommerceProviderFragment.initialIndex

                val ecomList = state.ecomList

                // A new EcommerceCheckAdapter is built on each state change. Its click callback
                // holds the fragment, so item clicks reach that screen.
                binding.listView.adapter = EcommerceCheckAdapter(ecomList ,
                    EcommerceItemClickCallback(fragment))


                // The progress bar follows apiCallOnProgress: VISIBLE while a call runs, and GONE
                // otherwise, which also frees its layout space.
                if(state.apiCallOnProgress){
                    binding.progressBar.visibility = View.VISIBLE;
                }
                else
                    binding.progressBar.visibility = View.GONE
            }
            6->
            {
                val fragment = this.owner as VisitorVehicleHistoryFragment
                val binding = this.binding as FragmentVisitorVehicleHistoryBinding
                val state = value as List<VisitorLogModel.VisitorLogResult>
                val index = VisitorVehicleHistoryFragment.DEFAULT_VALUE

                // An empty list with no filter set falls back to the full history pager. An empty
                // list with a filter set, or any non-empty list, goes to the else branch.
                if (state.isEmpty() && fragment.viewModel.filteredPager == null) {
                    binding.rvVisitorHistory.attachPager(
                        fragment.viewModel.historyPager
                    )
                }
                else{
                    // When a filter pager exists it is attached first. When it is absent, only
                    // submitList runs, and whatever pager was attached before stays.
                    fragment.viewModel.filteredPager?.let {
                        binding.rvVisitorHistory.attachPager(
                            it
                        )}
                    fragment.adapter.submitList(state)

                }
            }
            else->
            {
                // Same empty-state rule as case 3, applied to FragmentVisitorVehicleHistoryBinding.
                val isEmptyList = this.owner as Boolean
                val binding = this.binding as FragmentVisitorVehicleHistoryBinding
                // Casting to PageData<*> ignores the item type, because only emptiness is read.
                val state = value as PageData<*>
                val index = VisitorVehicleHistoryFragment.DEFAULT_VALUE

                if(!isEmptyList){
                    if(!state.items.isNullOrEmpty()){
                        binding.noDataFound.hide()
                    }
                    else{
                        binding.noDataFound.show()
                    }}
            }
        }
    }
}
