/*
 * Fills each unit card in a BindingListAdapter list on the regular visitor details screen. It
 * shows block and flat as title and subtitle, hides the call icon, and wires a cross icon whose
 * click goes to AdapterClickListener with code 4, the fragment and the unit. The cross is hidden
 * when the view model's units list has exactly one entry.
 */
package com.lanravik.sentinel.ui.fragment

import androidx.databinding.ViewDataBinding
import com.lanravik.network.model.Unit
import com.lanravik.sentinel.adapter.AdapterClickListener
import com.lanravik.sentinel.adapter.BindingListAdapter
import com.lanravik.sentinel.util.hide
import com.lanravik.sentinel.util.show
import app.databinding.CardListItemBinding

class UnitItemBinder : BindingListAdapter.BindingInterface<Unit> {

    private val fragment : RegularVisitorDetailsFragment

    constructor(fragment : RegularVisitorDetailsFragment){
        this.fragment = fragment
    }
    override fun bind(position: Int, binding: ViewDataBinding, item: Unit) {
        // A binding of any other type is left untouched.
        if (binding is CardListItemBinding) {
            binding.nameText.setText("Block: " + item.blockName)
            binding.subtitleText.setText("Flat: " + item.unitNumber)
            binding.icCallIcon.hide()
            val fragment = this.fragment
            val index = RegularVisitorDetailsFragment.DEFAULT_INDEX
            // Read from the view model when each card is bound, not passed in with the item, so
            // the cross reflects the list size at bind time.
            val units =
                fragment.viewModel.unitsLiveData.value as List<Unit>?
            if (units != null && units.size == 1) {
                binding.ivCrossIcon.hide()
            } else {
                binding.ivCrossIcon.show()
            }
            binding.ivCrossIcon.setOnClickListener(
                AdapterClickListener(
                    4,
                    fragment,
                    item
                )
            )
        }
    }
}

// The card layout's call and cross icons, under the names the binding gives them.
private val CardListItemBinding.icCallIcon get() = photoImage
private val CardListItemBinding.ivCrossIcon get() = statusIcon
