/*
 * Binds visitor log entries into history rows through a ListAdapter diffed by ItemDiffCallback.
 * For each row it fills the name, type icon, category, masked phone, time span, additional visitor
 * count, photo, verification colour, flat count and vehicle. It also wires the details button and
 * the gate pass text to their click listeners. Views are shown, hidden, coloured or unhooked in
 * both branches of each check, because recycled holders keep whatever state the previous item left
 * behind.
 */
package com.lanravik.sentinel.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.lanravik.network.model.VisitorLogModel.VisitorLogResult
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.BindingAdapters
import com.lanravik.sentinel.util.hide
import app.databinding.ProfileDetailsBinding
import app.listeners.VisitorClickListener

class RegularVisitorHistoryAdapter(val onClickButton: OnVisitorLogClickListener) :
    ListAdapter<VisitorLogResult, BindingViewHolder>(ItemDiffCallback()) {

    /**
     * Two callbacks are passed into the adapter: one receives a whole log entry and the other
     * receives a visitor id that may be null.
     */
    interface OnVisitorLogClickListener {
        fun onVisitorLogClick(data: VisitorLogResult)
        fun onVisitorIdClick(visitorId: Long?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<ProfileDetailsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_regular_visitor_history,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        when (val binding = holder.binding) {
            is ProfileDetailsBinding -> {
                binding.visitorName.text = "${item.visitor?.firstName} ${item.visitor?.lastName}"

                // Any visitorType other than the three listed strings, null included, shows the
                // contractor icon.
                when (item.visitorType) {
                    "REGULAR" -> binding.typeIcon.setImageResource(R.drawable.regular_visitor)
                    "DELIVERY" -> binding.typeIcon.setImageResource(R.drawable.delivery_man)
                    "NORMAL" -> binding.typeIcon.setImageResource(R.drawable.ic_others)
                    else -> binding.typeIcon.setImageResource(R.drawable.ic_contractor)
                }

                binding.categoryText.text = item.visitor?.regularVisitor?.category?.categoryName

                BindingAdapters.setMaskedText(binding.tvVisitorNo, item.visitor?.phoneNumber)
                // For example, inTime 10:00 with a null or empty outTime gives "10:00\n(Inside)",
                // and outTime 11:30 gives "10:00 -\n11:30".
                binding.timeText.text =
                    "${item.inTime}${
                        if (item.outTime.isNullOrEmpty()) {
                            "\n(Inside)"
                        } else {
                            " -\n${item.outTime}"
                        }
                    }"
                // Both views are made visible first because a recycled row that was hidden for an
                // earlier item must show again when the new item has additional visitors.
                binding.tvVisitorAdditionalVisitor.visibility = View.VISIBLE
                binding.profileIcon.visibility = View.VISIBLE
                // A count of 0 or null hides the row. A count of 1 shows "Additional Visitor: 1",
                // and 3 shows "Additional Visitors: 3".
                if (item.additionalVisitorNo == 0 || item.additionalVisitorNo == null) {
                    binding.tvVisitorAdditionalVisitor.hide()
                    binding.profileIcon.hide()
                } else if (item.additionalVisitorNo == 1) {
                    binding.tvVisitorAdditionalVisitor.text = "Additional Visitor: ${item.additionalVisitorNo}"
                } else {
                    binding.tvVisitorAdditionalVisitor.text = "Additional Visitors: ${item.additionalVisitorNo}"
                }
                Glide.with(binding.photoView)
                    .load(item.visitor?.imageUrl)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(binding.photoView)

                // The status bar turns red when the owner has not verified the visit
                if (item.visitorUnitAssociations?.firstOrNull()?.verifiedByOwner == "NOT_VERIFIED") {
                    binding.statusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.red
                        )
                    )
                } else {
                    // Only the first association is checked, so a null or empty list, or any
                    // status other than NOT_VERIFIED, gives green.
                    binding.statusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.green
                        )
                    )
                }
                val visitedFlatCount = item.visitedFlatCount
                if(visitedFlatCount != null)
                {
                    // The count goes through toInt. Values 0 and 1 read "0 Flat" and "1 Flat", and
                    // 2 or more use "Flats".
                    val retVal = visitedFlatCount.toInt()
                    binding.flatCountText.text =  if(retVal < 2) "${retVal} Flat" else "${retVal} Flats"
                }

                if (item.vehicleNo.isNullOrEmpty()) {
                    binding.vehicleIcon.hide()
                    binding.tvVisitorVehicleNo.hide()
                } else {
                    binding.vehicleIcon.visibility = View.VISIBLE
                    binding.tvVisitorVehicleNo.visibility = View.VISIBLE
                    // For example, vehicleNo AB12 with vehicleType 4 gives "AB12 (4 Wheeler)".
                    binding.tvVisitorVehicleNo.text =
                        "${item.vehicleNo} (${item.vehicleType} Wheeler)"
                }

                // The details button passes code 0, this adapter and the item to
                // AdapterClickListener.
                binding.btnViewDetails.setOnClickListener(AdapterClickListener(0, this, item))

                // On the first bind of this view, the original text colours are saved in its tag.
                // Later binds read the tag, so a row greyed out for an earlier item gets its saved
                // colours back, not the grey, when the new item has gate passes.
                val gatePassDefaultColors = binding.gatePassText.tag as? ColorStateList
                    ?: binding.gatePassText.textColors.also { binding.gatePassText.tag = it }
                if (item.gatePasses.isNullOrEmpty()) {
                    // With no gate passes the click listener is removed and the text is greyed, so
                    // tapping it does nothing.
                    binding.gatePassText.setOnClickListener(null)
                    binding.gatePassText.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.disabled_grey
                        )
                    )

                } else {
                    binding.gatePassText.setTextColor(gatePassDefaultColors)
                    // With gate passes present, a click on the text goes to VisitorClickListener
                    // with code 1 and the item.
                    binding.gatePassText.setOnClickListener(VisitorClickListener(1, this, item))
                }
            }
        }
    }

}
