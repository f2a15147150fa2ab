/*
 * Renders visitor log entries as cards showing the name, visitor-type icon, phone, in and out
 * times, extra visitor count, verification colour, ecommerce category, flat count and vehicle,
 * with a details button. Each bind attaches a new ViewClickListener carrying click type 1, this
 * adapter and the row's item. ItemClickListener is the callback type the adapter exposes through
 * clickListener.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hide
import app.databinding.VisitorLogBinding
import app.listeners.ViewClickListener

class VisitorLogAdapter(val clickListener: ItemClickListener) :
    ListAdapter<VisitorLogModel.VisitorLogResult, RecyclerView.ViewHolder>(
        ItemDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<VisitorLogBinding>(
            LayoutInflater.from(parent.context), R.layout.item_delivery_visitor_history, parent, false
        )

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val curItem = getItem(position)

        (holder as BindingViewHolder).binding.apply {
            if (this is VisitorLogBinding) {
                nameText.text = "${curItem.visitor?.firstName} ${curItem.visitor?.lastName}"
                // REGULAR, NORMAL and DELIVERY each have their own icon; any other value,
                // including null, gets the black circle.
                guestType.setImageResource(
                    when (curItem.visitorType) {
                        "REGULAR" -> R.drawable.status_green_dot
                        "NORMAL" -> R.drawable.normal_visitor_icon
                        "DELIVERY" -> R.drawable.delivery_icon
                        else -> R.drawable.ic_black_circle_tint_black
                    }
                )
                phoneText.text = curItem.visitor?.phoneNumber

                // An entry with no out time is marked as inside, so an inTime of 10:05 shows
                // "10:05" with "(Inside)" on the next line.
                timeText.text =
                    "${curItem.inTime}" + if (curItem.outTime.isNullOrEmpty()) "\n(Inside)" else " -\n${curItem.outTime}"

                // Null and 0 both hide the count and its icon, 1 reads "Additional Visitor: 1" and
                // 3 reads "Additional Visitors: 3". Visibility is set in both directions because a
                // recycled row keeps its previous state.
                if (curItem.additionalVisitorNo != null && curItem.additionalVisitorNo != 0) {
                    when (curItem.additionalVisitorNo) {
                        1 -> "Additional Visitor: ${curItem.additionalVisitorNo}"
                        else -> "Additional Visitors: ${curItem.additionalVisitorNo}"
                    }.also { tvVisitorAdditionalVisitor.text = it }
                    profileIcon.visibility = View.VISIBLE
                    tvVisitorAdditionalVisitor.visibility = View.VISIBLE
                } else {
                    profileIcon.hide()
                    tvVisitorAdditionalVisitor.hide()
                }

                Glide.with(photoView).load(curItem.visitor?.imageUrl)
                    .placeholder(R.drawable.profile_icon).error(R.drawable.profile_icon)
                    .into(photoView)
                // Only the first unit association decides the colour: NOT_VERIFIED gives light
                // red, and anything else, including having no associations, gives header_one.
                if (curItem.visitorUnitAssociations?.getOrNull(0)?.verifiedByOwner == "NOT_VERIFIED") {
                    statusBackground.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.light_red
                        )
                    )
                } else {
                    statusBackground.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.header_one
                        )
                    )
                }
                ecommerceText.text = curItem.ecommerceCategory
                // Counts below 2, including 0, use the singular ("1 Flat", "0 Flat"), while 2
                // gives "2 Flats". A null count leaves flatsText untouched.
                curItem.visitedFlatCount?.let {
                    flatsText.text = when {
                        it < 2 -> "${it} Flat"
                        else -> "${it} Flats"
                    }
                }
                // A vehicle number such as AB12 with vehicleType 2 shows as "AB12 (2 Wheeler)"; a
                // null or empty number hides both vehicle views.
                curItem.vehicleNo.let {
                    when {
                        it.isNullOrEmpty() -> {
                            vehicleIcon.hide()
                            tvVisitorVehicleNo.hide()
                        }
                        else -> {
                            tvVisitorVehicleNo.text = "$it (${curItem.vehicleType} Wheeler)"
                            vehicleIcon.visibility = View.VISIBLE
                            tvVisitorVehicleNo.visibility = View.VISIBLE
                        }
                    }
                }

                // The listener is replaced on every bind so that it always carries the item this
                // row currently shows.
                btnViewDetails.setOnClickListener(ViewClickListener(1, this@VisitorLogAdapter, curItem))
            }
        }
    }

    interface ItemClickListener {
        fun onLogClick(id: Long?)
    }
}
