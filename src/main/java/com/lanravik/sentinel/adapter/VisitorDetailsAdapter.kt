/*
 * Turns each VisitorDetails item into a card inflated from item_visitor_with_vehicle_listing, with
 * photo, name, type icon, phone, flat count, entry time, vehicle number and additional visitors.
 * ListAdapter diffs submitted lists through ItemDiffCallback before binding rows. The action
 * button reaches onVisitorDetailsClick through VisitorDetailsClickListener. The card gets a
 * ViewClickListener built from code 2, this adapter and the item.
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
import app.databinding.CardDetailsBinding
import app.listeners.ViewClickListener

/** Visitor details card list. */
class VisitorDetailsAdapter(
    val clickListener: OnVisitorDetailsClickListener
) : ListAdapter<VisitorDetails, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Implemented by the host screen and held in clickListener; onVisitorDetailsClick receives the
     * whole tapped item.
     */
    interface OnVisitorDetailsClickListener {
        fun onVisitorDetailsClick(details: VisitorDetails)
        fun onVisitorIdClick(id: Long?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_visitor_with_vehicle_listing, parent, false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder
        val details = getItem(position)

        // Only a CardDetailsBinding is filled in; any other binding falls through the when and
        // stays as inflated.
        when (val binding = bindingHolder.binding) {
            is CardDetailsBinding -> with(binding) {
                // The visitor photo goes into userImage. The same drawable covers loading and
                // failure.
                Glide.with(userImage)
                    .load(details.visitor?.imageUrl)
                    .placeholder(R.drawable.ic_baseline_person_6)
                    .error(R.drawable.ic_baseline_person_6)
                    .into(userImage)

                label.text = "${details.visitor?.firstName} ${details.visitor?.lastName}"
                // NORMAL, REGULAR and DELIVERY have their own icons; any other value, null
                // included, shows unknown_visitor.
                image.setImageResource(
                    when (details.visitorType) {
                        "NORMAL" -> R.drawable.user_icon
                        "REGULAR" -> R.drawable.regular
                        "DELIVERY" -> R.drawable.cargo_icon
                        else -> R.drawable.unknown_visitor
                    }
                )
                valueTop.text = details.visitor?.phoneNumber
                val noOfFlats = details.visitedFlatCount
                if (noOfFlats != null) {
                    // Counts below 2 take the singular, so 0 gives "0 Flat", 1 gives "1 Flat" and
                    // 3 gives "3 Flats".
                    valueBottom.text = if (noOfFlats < 2) "$noOfFlats Flat" else "$noOfFlats Flats"
                }

                valueMiddle.text = details.inTime.toString() + if (details.outTime.isNullOrEmpty()) {
                    "\n(Inside)"
                } else ""

                caption.text = details.vehicleNo

                // Both are made visible first because a recycled row may still be hidden from an
                // earlier item.
                badge.visibility = View.VISIBLE
                footer.visibility = View.VISIBLE
                // A null or zero count hides badge and footer; exactly 1 reads "Additional
                // Visitor: 1", and larger counts use the plural, e.g. "Additional Visitors: 3".
                if (details.additionalVisitorNo == null ||
                    (details.additionalVisitorNo?.toInt() == 0)
                ) {
                    badge.hide()
                    footer.hide()
                } else if (details.additionalVisitorNo?.toInt() == 1) {
                    footer.text = "Additional Visitor: ${details.additionalVisitorNo}"
                } else {
                    footer.text = "Additional Visitors: ${details.additionalVisitorNo}"
                }

                card.setOnClickListener(ViewClickListener(2, this@VisitorDetailsAdapter, details))
                actionButton.setOnClickListener(VisitorDetailsClickListener(this@VisitorDetailsAdapter, details))
            }
        }
    }

}
