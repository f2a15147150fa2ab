/*
 * Binds visitor records to card rows in a RecyclerView list, letting ListAdapter and
 * ItemDiffCallback work out which rows changed when a new list is submitted. Each bind loads the
 * visitor photo with Glide and fills in the name, phone, type icon, flat count, time text and
 * additional-visitor row. It then routes the action button and the card tap to the owner's
 * VisitorClickListener.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanravik.network.model.VisitorDetails
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hide
import app.databinding.UnitCardBinding

/**
 * Both click kinds go to the listener given by the owner, so this adapter handles no navigation
 * itself.
 */
class WithoutVehicleVisitorAdapter(
    internal val onClickButton: VisitorClickListener
): ListAdapter<VisitorDetails, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        val binding = DataBindingUtil.inflate<UnitCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_visitor_without_vehicle_listing,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast expects every holder to be the BindingViewHolder made in onCreateViewHolder;
        // any other holder type throws ClassCastException.
        holder as BindingViewHolder
        val item = getItem(position)
        // Only UnitCardBinding is handled, so a holder with any other binding type is left
        // unbound.
        when (val binding = holder.binding) {
            is UnitCardBinding -> {
                val visitor = item.visitor
                Glide.with(binding.userImage)
                    .load(visitor?.imageUrl)
                    .placeholder(R.drawable.ic_account)
                    .error(R.drawable.ic_account)
                    .into(binding.userImage)
                binding.titleText.text = "${visitor?.firstName} ${visitor?.lastName}"
                binding.guestType.run {
                    // Only the three listed type strings get their own icon; any other value,
                    // including null, shows the prebooked icon.
                    when (item.visitorType) {
                        "DELIVERY" -> setImageResource(R.drawable.ic_delivery)
                        "NORMAL" -> setImageResource(R.drawable.ic_manual)
                        "REGULAR" -> setImageResource(R.drawable.ic_regular)
                        else -> setImageResource(R.drawable.ic_prebooked)
                    }
                }
                binding.subtitleText.text = visitor?.phoneNumber
                // The count is converted with toInt before choosing singular or plural, e.g. 1
                // gives "1 Flat" and 3 gives "3 Flats".
                item.visitedFlatCount?.let { count ->
                    binding.unit.text = count.toInt().let {
                        if (it < 2) "${it} Flat" else "$it Flats"
                    }
                }

                // A null or empty outTime marks a visitor still inside, e.g. inTime "10:30" shows
                // as "10:30" with "(Inside)" on the next line.
                binding.detailText.text = if (item.outTime.isNullOrEmpty()) "${item.inTime}\n(Inside)" else "${item.inTime}"

                // No or zero additional visitors hides the additional visitor row
                item.additionalVisitorNo?.let { count ->
                    if (count == 0) {
                        binding.visitorIcon.hide()
                        binding.captionText.hide()
                    } else {
                        // Visibility is set again here because a recycled row may have been hidden
                        // while showing an earlier item.
                        binding.visitorIcon.visibility = View.VISIBLE
                        binding.captionText.visibility = View.VISIBLE
                        // For example, 1 gives "Additional Visitor: 1" and 3 gives "Additional
                        // Visitors: 3".
                        binding.captionText.text = if (count == 1) "Additional Visitor: $count"
                        else "Additional Visitors: $count"
                    }
                } ?: run {
                    binding.visitorIcon.hide()
                    binding.captionText.hide()
                }

                // Listeners are replaced on every bind so that they capture the item now in this
                // row; the button passes only the id, which may be null.
                binding.button.setOnClickListener {
                    onClickButton.onVisitorIdSelected(item.id)
                }
                binding.cardView.setOnClickListener {
                    onClickButton.onVisitorClick(item)
                }
            }
        }
    }

    interface VisitorClickListener {
        fun onVisitorIdSelected(visitorId: Long?)
        fun onVisitorClick(visitorDetails: VisitorDetails)
    }

}
