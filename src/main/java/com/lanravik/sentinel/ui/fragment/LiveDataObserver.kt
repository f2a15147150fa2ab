/*
 * One Observer type whose behaviour is picked by the type code given at construction. Codes 0 and
 * 1 react to new page data by swapping in a fresh MultiTypeObserver on the fragment's loading
 * LiveData. Code 2 fills the block autocomplete and restores the chip for an already filtered
 * block. Code 3 shows or hides the login loading dialog, and code 4 shows a unit selection error
 * toast. Every other code toggles a FormCardBinding's progress view. The target and the emitted
 * value must match the code, or the casts throw.
 */
package com.lanravik.sentinel.ui.fragment

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.Observer
import com.google.android.material.chip.ChipGroup
import com.lanravik.paging.PageData
import com.lanravik.sentinel.R
import app.databinding.FormCardBinding
import com.lanravik.sentinel.db.model.BlockEntity
import com.lanravik.sentinel.state.UnitErrorState
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import com.lanravik.sentinel.util.showFragmentToastResource
import android.widget.Toast

class LiveDataObserver (val target : Any, val type: Int):Observer<Any?>{
    /**
     * The loading observer built for the latest page data; it is kept so it can be removed before
     * its replacement is attached.
     */
    private var loadingObserver: MultiTypeObserver? = null

    override fun onChanged(value: Any?) {
        when(type){
            0->{
                val target = target as CommercialVehicleHistoryFragment
                val pagingData = value as PageData<*>
                // Removing the previous observer first leaves at most one loading observer from
                // this instance attached, always built around the newest PageData.
                loadingObserver?.let { target.viewModel.isLoading.removeObserver(it) }
                loadingObserver = MultiTypeObserver(1, target, pagingData)
                target.viewModel.isLoading.observe(target, loadingObserver!!)
            }
            1->{
                val target = target as DeliveryHistoryFragment
                val data = value as PageData<*>
                // Same replace-then-observe order as code 0, but on the delivery history view
                // model's loading LiveData.
                loadingObserver?.let { target.viewModel.loading.removeObserver(it) }
                loadingObserver = MultiTypeObserver(5, target, data)
                target.viewModel.loading.observe(target, loadingObserver!!)
            }
            2->{
                val target = target as FilterBottomSheetFragment
                val blocks = value as List<BlockEntity>
                // When the fragment has no context the adapter is null, and that null is still
                // what gets posted.
                val adapter = target.context?.let { ArrayAdapter(it, android.R.layout.simple_dropdown_item_1line, blocks) }
                val autoCompleteTextView = target.binding.root.findViewById<AutoCompleteTextView>(R.id.autoCompleteBlockSearch)
                // Posting defers setting the adapter until the view's message queue runs the
                // runnable.
                autoCompleteTextView.post(
                AdapterSetterRunnable(0, autoCompleteTextView, adapter))
                autoCompleteTextView.setOnItemClickListener(BlockSelectionListener(autoCompleteTextView, target))
                // A chip is restored only if the filter state already names a block; each block in
                // the list with a matching id adds one, so duplicate ids add duplicate chips.
                if (target.filterState.blockId != null) {
                    for (block in blocks) {
                        // blockId is converted with toInt before the comparison, so for example a
                        // blockId of 7 matches a filter value of 7.
                        if (block.blockId.toInt() == target.filterState.blockId) {
                            val chipGroup = target.binding.root.findViewById<ChipGroup>(R.id.blockChipGroup)
                            target.addChip(block, chipGroup)
                        }
                    }
                }

            }
            3->{
                val target = target as LoginFragment
                val isLoading = value as Boolean
                if (isLoading) {
                    target.loadingDialog.show()
                } else {
                    target.loadingDialog.dismiss()
                }
            }
            4->{
                val target = target as SelectUnitHolderFragment
                // A null error state passes a null resource on to the toast helper.
                val errorState = value as UnitErrorState?
                target.showFragmentToastResource(errorState?.noUnitSelectedError, Toast.LENGTH_SHORT)
            }
            else->{
                // This branch covers every code other than 0 to 4, so any such code needs a
                // FormCardBinding target and a Boolean value.
                val target = target as FormCardBinding
                val isProcessing = value as Boolean
                if (isProcessing) {
                    target.progress.show()
                } else {
                    target.progress.hide()
                }

            }
        }
    }
}
