/*
 * Binds VisitorLogResult entries into item_vehicle_visitor_history rows with name, phone, times,
 * additional visitors, photo, flat count, vehicle and a type icon. It follows the history list's
 * visibility resets and labels, without approver or verification state. The details button's
 * VisitorLogItemClickListener passes the log's id to onCompactVisitorClick.
 */
package com.lanravik.sentinel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanravik.network.model.VisitorLogModel
import com.lanravik.sentinel.R
import com.lanravik.sentinel.util.hide
import app.databinding.ItemVehicleVisitorHistoryBinding

/** Compact visitor-log list. */
class VisitorLogCompactAdapter(
    val clickListener: CompactVisitorClickListener
) : ListAdapter<VisitorLogModel.VisitorLogResult, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Implemented by the host screen; receives the tapped log's id, which may be null.
     */
    interface CompactVisitorClickListener {
        fun onCompactVisitorClick(id: Long?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_vehicle_visitor_history, parent, false
            )
        )

    /**
     * Binds only ItemVehicleVisitorHistoryBinding rows. Other bindings stay unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder
        val log = getItem(position)

        when (val binding = bindingHolder.binding) {
            is ItemVehicleVisitorHistoryBinding -> with(binding) {
                name.text = "${log.visitor?.firstName} ${log.visitor?.lastName}"
                phoneNumber.text = log.visitor?.phoneNumber
                // A null or empty outTime appends "(Inside)" on a new line; otherwise " -" and the
                // out time follow on the next line.
                time.text = log.inTime.toString() + if (log.outTime.isNullOrEmpty()) {
                    "\n(Inside)"
                } else " -\n${log.outTime}"

                // Shown first so recycled rows hidden earlier reappear; null or 0 then hides them,
                // 1 uses the singular label and larger counts the plural.
                visitorIcon.visibility = View.VISIBLE
                visitor.visibility = View.VISIBLE
                if (log.additionalVisitorNo == null ||
                    (log.additionalVisitorNo?.toInt() == 0)
                ) {
                    visitorIcon.hide()
                    visitor.hide()
                } else if (log.additionalVisitorNo?.toInt() == 1) {
                    visitor.text = "Additional Visitor: ${log.additionalVisitorNo}"
                } else {
                    visitor.text = "Additional Visitors: ${log.additionalVisitorNo}"
                }

                Glide.with(roundedUserIcon)
                    .load(log.visitor?.imageUrl)
                    .placeholder(R.drawable.ic_baseline_person_6)
                    .error(R.drawable.ic_baseline_person_6)
                    .into(roundedUserIcon)

                val noOfFlats = log.visitedFlatCount
                if (noOfFlats != null) {
                    // Under 2 reads as singular: 0 gives "0 Flat", 2 gives "2 Flats".
                    unit.text = if (noOfFlats < 2) "$noOfFlats Flat" else "$noOfFlats Flats"
                }

                // Made visible before the check, so only an empty or null vehicleNo hides them;
                // otherwise the text reads like "AB12 (2 Wheeler)".
                carIcon.visibility = View.VISIBLE
                vehicleNumber.visibility = View.VISIBLE
                if (log.vehicleNo.isNullOrEmpty()) {
                    carIcon.hide()
                    vehicleNumber.hide()
                } else {
                    vehicleNumber.text = "${log.vehicleNo} (${log.vehicleType} Wheeler)"
                }

                btnViewDetails.setOnClickListener(VisitorLogItemClickListener(this@VisitorLogCompactAdapter, log))

                // Any type missing from the map falls back to unknown_visitor.
                guestType.setImageResource(COMPACT_VISITOR_TYPE_ICONS[log.visitorType] ?: R.drawable.unknown_visitor)
            }
        }
    }

    private companion object {
        /**
         * Same three type icons that VisitorDetailsAdapter picks in its when.
         */
        private val COMPACT_VISITOR_TYPE_ICONS = mapOf(
            "NORMAL" to R.drawable.user_icon,
            "REGULAR" to R.drawable.regular,
            "DELIVERY" to R.drawable.cargo_icon
        )
    }
}
