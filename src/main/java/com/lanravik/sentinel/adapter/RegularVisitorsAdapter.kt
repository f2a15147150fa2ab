/*
 * Shows regular visitors as cards in a ListAdapter of Rows, diffed by ItemDiffCallback. Each bind
 * fills the photo, name, category, masked phone and address, and rebuilds the unit chips. Taps on
 * a card go through RegularVisitorRowClickListener with code 0, which sends the row back to
 * onClickRegularVisitor.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.lanravik.network.model.Rows
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.BindingAdapters
import app.databinding.ListCardBaseBinding

class RegularVisitorsAdapter(val onClickRegularVisitor: OnRegularVisitorClickListener) :
    ListAdapter<Rows, BindingViewHolder>(ItemDiffCallback()) {


    interface OnRegularVisitorClickListener {
        fun onRegularVisitorClick(data: Rows)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<ListCardBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_regular_visitor,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        when (val binding = holder.binding) {
            is ListCardBaseBinding -> {
                // With code 0, the listener casts this adapter back and passes the item to
                // onRegularVisitorClick. A new listener is created on each bind so it stays tied
                // to the current item.
                binding.cardView.setOnClickListener(
                    RegularVisitorRowClickListener(
                        this,
                        item,
                        0
                    )
                )
                // Glide shows the placeholder while the photo loads and also when the load fails.
                Glide.with(binding.photoView).load(item.visitor?.imageUrl)
                    .placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                    .into(binding.photoView)
                binding.subtitleText.text = "${item.visitor?.firstName} ${item.visitor?.lastName}"
                binding.footerText.text = item.category?.categoryName
                BindingAdapters.setMaskedText(binding.detailText, item.visitor?.phoneNumber)
                binding.tvAddress.text = item.visitor?.address
                // The unit chips are rebuilt from this row's item on every bind.
                binding.itemsList.withModels(RegularVisitorUnitsBuilder(item))
            }
        }
    }
}
