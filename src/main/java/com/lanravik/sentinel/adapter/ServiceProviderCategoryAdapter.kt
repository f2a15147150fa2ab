/*
 * Lists service provider categories with a checkbox each and remembers which ones are checked
 * across scrolling. Check changes update the adapter's own set and are then forwarded, through
 * ServiceProviderCheckedListener, to onCategorySelect. A tap anywhere on the row is turned into a
 * checkbox click.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.lanravik.network.model.AddRegularVisitorModel.ServiceProviderCategory
import com.lanravik.sentinel.R
import app.databinding.CheckableItemBinding

class ServiceProviderCategoryAdapter(val onCategorySelect: OnCategorySelectListener) :
    ListAdapter<ServiceProviderCategory, BindingViewHolder>(ItemDiffCallback()) {

    /**
     * Checked state is kept here rather than in the views so it survives recycling. Membership
     * depends on ServiceProviderCategory's equals and hashCode.
     */
    private val checkedItems = mutableSetOf<ServiceProviderCategory>()


    interface OnCategorySelectListener {
        fun onCategorySelected(data: ServiceProviderCategory)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<CheckableItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_category_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        when (val binding = holder.binding) {
            is CheckableItemBinding -> {
                Glide.with(binding.iconView).load(item.imageUrl)
                    .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                    .into(binding.iconView)
                binding.labelView.text = item.categoryName
                // The listener is cleared before isChecked is restored. Otherwise, setting the
                // state would fire the listener left from this holder's previous item and change
                // the set for the wrong category.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = item in checkedItems
                val checkedListener = ServiceProviderCheckedListener(
                    this,
                    item
                )
                // The set is updated before the callback runs, and the callback fires for
                // unchecking as well as checking.
                binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
                    if (isChecked) checkedItems.add(item) else checkedItems.remove(item)
                    checkedListener.onCheckedChanged(button, isChecked)
                }
                // A row tap goes to MultiClickListener with code 0, which clicks the checkbox,
                // toggling it and running the listener above.
                binding.rootLayout.setOnClickListener(MultiClickListener(binding, 0))
            }
        }
    }
}
